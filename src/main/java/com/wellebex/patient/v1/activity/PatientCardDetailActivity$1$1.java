/*
 * Positive-button callback of the unbind confirmation dialog: it sends the release request for the
 * screen's patient and card, and hands itself to the response listener, which uses it to get back
 * to the activity.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.netbus.v1.request.PatientRequestManager;

class PatientCardDetailActivity$1$1 extends MaterialDialog.ButtonCallback {
    final PatientCardDetailActivity this$1;

    static {
        fixHelper.fixfunc(new int[]{3565, 1});
    }

    PatientCardDetailActivity$1$1(PatientCardDetailActivity this$1) {
        this.this$1 = this$1;
    }

    static PatientCardDetailActivity access$0(PatientCardDetailActivity$1$1 o) {
        return o.this$1;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        PatientRequestManager.releaseCard(this$1, PatientCardDetailActivity.access$0(this$1), PatientCardDetailActivity.access$1(this$1),
                new PatientCardDetailActivity$1$1$1(this));
    }
}
