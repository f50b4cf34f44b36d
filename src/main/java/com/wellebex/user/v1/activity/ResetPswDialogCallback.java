/*
 * Positive-button handler for the wrong-answer dialog from ResetPswRequestListener. It moves the
 * flow from security questions to the patient-name check. onNegative is not overridden, so "try
 * again" runs no code here.
 */
package com.wellebex.user.v1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class ResetPswDialogCallback extends MaterialDialog.ButtonCallback{

    static {
        fixHelper.fixfunc(new int[]{482, 1});
    }

    final ResetPswRequestListener listener;

    ResetPswDialogCallback(ResetPswRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        listener.activity.openPatientCheck();
    }
}
