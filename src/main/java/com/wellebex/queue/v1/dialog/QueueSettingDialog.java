package com.wellebex.queue.v1.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.ui.wheel.WheelVerticalView;

/**
 * V1定制：提前报到/响铃
 */
public class QueueSettingDialog extends AlertDialog implements View.OnClickListener {


    static {
        // Runs once when the class is first loaded, before any instance exists; the integers are
        // passed to fixHelper.fixfunc as given.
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
    private int maxAdvanceNum;

    /**
     * Only stores the arguments. maxAdvanceNum is an int here, but the listener receives the
     * advance count as a String.
     */
    public QueueSettingDialog(Context context, String queueId, String queuePatNum, int maxAdvanceNum, IQueueSettingListener queueSettingListener) {
        // The dialog always uses the WellebexStyleAlertDialog theme; callers cannot choose another.
        super(context, R.style.WellebexStyleAlertDialog);
        this.queueId = queueId;
        this.queuePatNum = queuePatNum;
        this.maxAdvanceNum = maxAdvanceNum;
        // The listener is kept as given; nothing here checks it for null.
        this.queueSettingListener = queueSettingListener;
    }


    @Override
    protected native void onCreate(Bundle savedInstanceState);

    public native void onClick(View view);

    /**
     * Callback for the ring, vibrate and advance settings. It carries queueId and queuePatNum
     * back, so one listener can serve many dialogs.
     */
    public interface IQueueSettingListener {
        /**
         * 添加提前报到/响铃配置
         */
        public void addQueueSetting(boolean setRing, boolean setVib, String queueId, String queuePatNum, String setAdvanceNum);
    }
}
