/*
 * Shows a dialog where the user turns ring and vibrate reminders on or off for one queue entry and
 * picks an advance count from a wheel. The caller passes the queue ID, the patient queue number,
 * the wheel's upper limit and a listener. onCreate builds the views. Pressing OK sends the
 * checkbox states and the chosen count to that listener before the dialog closes, and Cancel only
 * closes it.
 */
package com.wellebex.queue.v1.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.ui.wheel.WheelVerticalView;
import com.wellebex.ui.wheel.adapters.AbstractWheelTextAdapter;

/**
 * V1定制：提前报到/响铃
 */
public class QueueSettingDialog extends AlertDialog implements View.OnClickListener {


    static {
        fixHelper.fixfunc(new int[]{6721, 6722});
    }

    private CheckBox queueRingCB;
    private CheckBox queueVibCB;

    private WheelVerticalView queueAdvanceWV;

    /**
     * 监听回调类
     */
    private IQueueSettingListener queueSettingListener;

    private String queueId;
    private String queuePatNum;
    /**
     * Upper bound for the wheel; a value below 1 still gives a single item.
     */
    private int maxAdvanceNum;

    public QueueSettingDialog(Context context, String queueId, String queuePatNum, int maxAdvanceNum, IQueueSettingListener queueSettingListener) {
        // The dialog always uses the WellebexStyleAlertDialog theme; callers cannot choose another.
        super(context, R.style.WellebexStyleAlertDialog);
        this.queueId = queueId;
        this.queuePatNum = queuePatNum;
        this.maxAdvanceNum = maxAdvanceNum;
        this.queueSettingListener = queueSettingListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.queue_setting_dialog);
        queueRingCB = (CheckBox) findViewById(R.id.queueRingCB);
        queueVibCB = (CheckBox) findViewById(R.id.queueVibCB);
        // The wheel is built in code and added to the container below, not inflated from the
        // layout.
        queueAdvanceWV = new WheelVerticalView(getContext());
        queueAdvanceWV.setViewAdapter(new AbstractWheelTextAdapter(getContext(), 0, 0) {
            @Override
            protected CharSequence getItemText(int index) {
                // Items are shown 1-based: index 0 displays "1", so with maxAdvanceNum 4 the wheel
                // reads 1 to 4.
                return String.valueOf(index + 1);
            }

            @Override
            public int getItemsCount() {
                // Never fewer than one item: a maxAdvanceNum of 0 or less still yields the single
                // entry "1".
                return Math.max(1, maxAdvanceNum);
            }
        });
        ((ViewGroup) findViewById(R.id.queueAdvanceContainer)).addView(queueAdvanceWV);
        findViewById(R.id.queueSettingBtnOk).setOnClickListener(this);
        findViewById(R.id.queueSettingBtnCancel).setOnClickListener(this);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.queueSettingBtnOk) {
            // The selected index is turned back into the number shown, so index 2 is sent as "3";
            // the listener receives it as a string.
            queueSettingListener.addQueueSetting(queueRingCB.isChecked(), queueVibCB.isChecked(), queueId, queuePatNum,
                    String.valueOf(queueAdvanceWV.getCurrentItemIndex() + 1));
        }
        // Runs for OK, Cancel and any other view that sends its clicks here, so every click closes
        // the dialog.
        dismiss();
    }

    public interface IQueueSettingListener {
        /**
         * 添加提前报到/响铃配置
         */
        public void addQueueSetting(boolean setRing, boolean setVib, String queueId, String queuePatNum, String setAdvanceNum);
    }
}
