/*
 * The button callback for the queue alert dialog: the positive button finishes the activity, and
 * the finish override also dismisses the dialog.
 */
package com.wellebex.queue.v1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class QueueAlertActivity$1 extends MaterialDialog.ButtonCallback {
    final QueueAlertActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{10018, 1});
    }

    QueueAlertActivity$1(QueueAlertActivity activity) {
        super();
        this$0 = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        this$0.finish();
    }
}
