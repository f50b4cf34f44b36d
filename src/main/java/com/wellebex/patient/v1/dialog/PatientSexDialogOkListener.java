/*
 * Handles OK in the sex dialog by calling PatientSexDialog.access$1, which picks the sex to
 * report, calls the patient listener and then dismisses.
 */
package com.wellebex.patient.v1.dialog;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class PatientSexDialogOkListener extends OnClickEffectiveListener {

    final PatientSexDialog dialog;

    static {
        fixHelper.fixfunc(new int[]{4799, 1});
    }

    PatientSexDialogOkListener(PatientSexDialog patientSexDialog) {
        dialog = patientSexDialog;
    }

    @Override
    public void onClickEffective(View v) {
        PatientSexDialog.access$1(dialog);
    }
}
