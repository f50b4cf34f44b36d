/*
 * Retry handler placed on the failure view when loading card types fails; a tap runs the card-type
 * request again, which also restarts the progress indicator.
 */
package com.wellebex.patient.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class PatientCardAddActivity$5$1 extends OnClickEffectiveListener {
    final PatientCardAddActivity$5 this$1;

    static {
        fixHelper.fixfunc(new int[]{2221, 1});
    }

    PatientCardAddActivity$5$1(PatientCardAddActivity$5 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClickEffective(View v) {
        // The activity is reached through the outer listener, since this handler holds only that
        // listener.
        PatientCardAddActivity.access$29(PatientCardAddActivity$5.access$1(this$1));
    }
}
