package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * Confirm dialog callback created by the detail click handler; its positive button sends a request
 * answered by $1$1$1.
 */
class PatientCardDetailActivity$1$1 extends MaterialDialog.ButtonCallback {
    final PatientCardDetailActivity$1 this$1;

    static {
        fixHelper.fixfunc(new int[]{3565, 1});
    }

    PatientCardDetailActivity$1$1(PatientCardDetailActivity$1 this$1) {
        this.this$1 = this$1;
    }

    /**
     * Gives $1$1$1 access to the click handler and, through it, to the activity.
     */
    static PatientCardDetailActivity$1 access$0(PatientCardDetailActivity$1$1 o) {
        return o.this$1;
    }

    @Override
    public native void onPositive(MaterialDialog dialog);
}
