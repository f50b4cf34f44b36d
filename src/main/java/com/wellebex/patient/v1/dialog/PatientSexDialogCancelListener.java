/*
 * Closes the sex dialog on Cancel without touching selectedSex or calling the patient listener, so
 * the caller keeps its previous value.
 */
package com.wellebex.patient.v1.dialog;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class PatientSexDialogCancelListener extends OnClickEffectiveListener {

    final PatientSexDialog dialog;

    static {
        fixHelper.fixfunc(new int[]{4786, 1});
    }

    PatientSexDialogCancelListener(PatientSexDialog patientSexDialog) {
        dialog = patientSexDialog;
    }

    @Override
    public void onClickEffective(View v) {
        dialog.dismiss();
    }
}
