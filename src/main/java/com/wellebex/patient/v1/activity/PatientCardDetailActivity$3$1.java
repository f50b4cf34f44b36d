/*
 * Retry handler placed on the failure view of the card detail screen; a tap reloads the patient's
 * card list and restarts the progress indicator.
 */
package com.wellebex.patient.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class PatientCardDetailActivity$3$1 extends OnClickEffectiveListener {
    final PatientCardDetailActivity$3 this$1;

    static {
        fixHelper.fixfunc(new int[]{2150, 1});
    }

    PatientCardDetailActivity$3$1(PatientCardDetailActivity$3 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClickEffective(View v) {
        PatientCardDetailActivity.access$16(PatientCardDetailActivity$3.access$1(this$1));
    }
}
