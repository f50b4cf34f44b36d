/*
 * Closes the card-adding screen when the positive button is pressed on the dialog that reports a
 * card was bound successfully; the outer activity is held so the callback can call finish on it.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class PatientCardAddActivity$3$1 extends MaterialDialog.ButtonCallback {
    final PatientCardAddActivity this$1;

    static {
        fixHelper.fixfunc(new int[]{5843, 1});
    }

    PatientCardAddActivity$3$1(PatientCardAddActivity this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        this$1.finish();
    }
}
