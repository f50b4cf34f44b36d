/*
 * Positive-button callback of a MaterialDialog created inside CheckSchedulingListActivity$2, the
 * submit button's listener; confirming the dialog calls subCheckReservation, which gathers every
 * chosen slot and sends the reserve request.
 */
package com.wellebex.checkreservation.v1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class CheckSchedulingListActivity$2$1 extends MaterialDialog.ButtonCallback {
    final CheckSchedulingListActivity$2 this$1;

    static {
        fixHelper.fixfunc(new int[]{9819, 1});
    }

    CheckSchedulingListActivity$2$1(CheckSchedulingListActivity$2 outer) {
        this$1 = outer;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        CheckSchedulingListActivity.access$11(this$1.this$0);
    }
}
