/*
 * Handles the positive button of the dialog shown when a newly bound card needs SMS verification:
 * it opens the verification screen for that patient and card, then closes the card-adding screen.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import android.content.Intent;

class PatientCardAddActivity$3$2 extends MaterialDialog.ButtonCallback {
    final PatientCardAddActivity this$1;

    static {
        fixHelper.fixfunc(new int[]{5832, 1});
    }

    PatientCardAddActivity$3$2(PatientCardAddActivity this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // The card id comes from addedPcId, which the add-card success handler records before it
        // requests the card detail that leads to this dialog, so the id is already set here.
        this$1.startActivity(new Intent(this$1, PatientAuthenticateActivity.class).putExtra("patId", PatientCardAddActivity.access$3(this$1))
                .putExtra("pcId", PatientCardAddActivity.access$33(this$1)));
        this$1.finish();
    }
}
