/*
 * Shows a one-column wheel for choosing between 男 and 女 and reports the choice as 1 or 2 through
 * the patient listener. onCreate builds the whole view in code, wires Cancel and OK to small
 * listener classes, and then fills the wheel. The wheel's change and click listeners write the row
 * index plus one into selectedSex. The OK path reads that value and falls back to the sex passed
 * in when the wheel was never touched. Cancel only dismisses, so the listener hears nothing.
 */
package com.wellebex.patient.v1.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.patient.v1.listener.IPatientChildAddListener;
import com.wellebex.ui.wheel.WheelVerticalView;
import com.wellebex.ui.wheel.adapters.AbstractWheelTextAdapter;

/**
 * @ClassName: PatientSexDialog
 */
public class PatientSexDialog extends AlertDialog {

    private Context mContext;
    private IPatientChildAddListener mListener;

    private WheelVerticalView patDialogWVOne;
    private WheelVerticalView patDialogWVTwo;
    private WheelVerticalView patDialogWVThree;
    private TextView patDialogCancel;
    private TextView patDialogOK;

    /**
     * Sex passed in by the caller: 2 starts the wheel on the second row, and any other value
     * starts it on the first.
     */
    private int oldSex = -1;
    /**
     * Stays -1 until the wheel is scrolled or tapped, and is 1 or 2 after that.
     */
    private int selectedSex = -1;

    static {
        fixHelper.fixfunc(new int[]{5916, 5917});
    }

    public PatientSexDialog(Context context, int oldSex, IPatientChildAddListener listener) {
        super(context, R.style.WellebexStyleAlertDialog);
        this.mContext = context;
        this.oldSex = oldSex;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wheels = new LinearLayout(mContext);
        patDialogWVOne = new WheelVerticalView(mContext);
        patDialogWVTwo = new WheelVerticalView(mContext);
        patDialogWVThree = new WheelVerticalView(mContext);
        // Three equal-weight wheels are laid out, but initWheelView hides the second and third, so
        // the first one takes the full width.
        for (WheelVerticalView w : new WheelVerticalView[]{patDialogWVOne, patDialogWVTwo, patDialogWVThree}) {
            wheels.addView(w, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        LinearLayout buttons = new LinearLayout(mContext);
        patDialogCancel = new TextView(mContext);
        patDialogCancel.setText("取消");
        patDialogOK = new TextView(mContext);
        patDialogOK.setText("确定");
        for (TextView t : new TextView[]{patDialogCancel, patDialogOK}) {
            t.setGravity(Gravity.CENTER);
            t.setPadding(0, 24, 0, 24);
            buttons.addView(t, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        setContentView(root);
        patDialogCancel.setOnClickListener(new PatientSexDialogCancelListener(this));
        patDialogOK.setOnClickListener(new PatientSexDialogOkListener(this));
        // Must run after the wheel fields are assigned above, because it sets their adapter and
        // visibility.
        initWheelView();
    }

    /**
     * Called by the wheel listeners with a value that has already been made 1-based.
     */
    static void access$0(PatientSexDialog dialog, int sex) {
        dialog.selectedSex = sex;
    }

    static void access$1(PatientSexDialog dialog) {
        // 未滚动时沿用原值，原值无效时为男
        int sex = dialog.selectedSex != -1 ? dialog.selectedSex : dialog.oldSex == 2 ? 2 : 1;
        // Example: with oldSex 2 and no scrolling, selectedSex is -1, so 2 is sent; with oldSex 0
        // the same path sends 1. The dialog closes only after the listener has been called.
        dialog.mListener.onSexSelected(sex);
        dialog.dismiss();
    }

    private void initWheelView() {
        final String[] sexes = {"男", "女"};
        patDialogWVOne.setViewAdapter(new AbstractWheelTextAdapter(mContext, 0, 0) {
            @Override
            protected CharSequence getItemText(int index) {
                return sexes[index];
            }

            @Override
            public int getItemsCount() {
                return sexes.length;
            }
        });
        // Row indexes start at 0, so oldSex 2 maps to row 1 and every other value to row 0, which
        // matches the plus-one mapping in the wheel listeners.
        patDialogWVOne.setCurrentItem(oldSex == 2 ? 1 : 0);
        patDialogWVOne.addChangingListener(new PatientSexDialogWheelChangeListener(this));
        patDialogWVOne.addClickingListener(new PatientSexDialogWheelClickListener(this));
        // 性别只用一列
        patDialogWVTwo.setVisibility(View.GONE);
        patDialogWVThree.setVisibility(View.GONE);
    }

}
