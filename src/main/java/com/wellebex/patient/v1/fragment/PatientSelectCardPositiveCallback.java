/*
 * When the positive button of the prompt from showBindingCardDialog is pressed, calls access$4
 * directly to open the card-binding screen for the selected patient.
 */
package com.wellebex.patient.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class PatientSelectCardPositiveCallback extends MaterialDialog.ButtonCallback {

    final PatientSelectCardFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{6304, 1});
    }

    PatientSelectCardPositiveCallback(PatientSelectCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        PatientSelectCardFragment.access$4(fragment);
    }

}
