/*
 * Positive-button handler for the patient-not-found dialog from CheckPatientListener: it reaches
 * the activity through that listener and clears the typed name so it can be entered again.
 */
package com.wellebex.user.v1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class PatientDialogCallback extends MaterialDialog.ButtonCallback {

    static {
        fixHelper.fixfunc(new int[]{5304, 1});
    }

    final CheckPatientListener listener;

    PatientDialogCallback(CheckPatientListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        listener.activity.clearPatName();
    }
}
