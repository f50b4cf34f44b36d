package com.wellebex.patient.v1.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.patient.v1.listener.IPatientChildAddListener;
import com.wellebex.ui.wheel.WheelVerticalView;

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

    private int oldSex = -1;
    private int selectedSex = -1;

    static {
        // Runs once when the class initializes, which is before any of its native methods can be
        // called.
        fixHelper.fixfunc(new int[]{5916, 5917});
    }

    /**
     * Keeps the caller's previous value in oldSex; selectedSex stays -1 until a choice is made, so
     * -1 means no selection yet.
     */
    public PatientSexDialog(Context context, int oldSex, IPatientChildAddListener listener) {
        super(context, R.style.WellebexStyleAlertDialog);
        this.mContext = context;
        this.oldSex = oldSex;
        this.mListener = listener;
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private native void initWheelView();

}
