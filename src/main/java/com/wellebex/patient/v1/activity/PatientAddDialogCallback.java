package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.netbus.v1.response.patient.PatientDetailRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * create dialog
 */

class PatientAddDialogCallback extends MaterialDialog.ButtonCallback {

    /**
     * Package-private, so code in the same package can reach the request listener through this
     * callback.
     */
    final PatientAddRequestListener listener;
    /**
     * Final, so the callback always acts on the response it was created with.
     */
    private final PatientDetailRes data;

    static {
        fixHelper.fixfunc(new int[]{5661, 5662});
    }

    /**
     * Neither argument is checked for null.
     */
    PatientAddDialogCallback(PatientAddRequestListener listener, PatientDetailRes res) {
        this.listener = listener;
        this.data = res;
    }

    @Override
    public native void onPositive(MaterialDialog dialog);

    @Override
    public native void onNegative(MaterialDialog dialog);
}
