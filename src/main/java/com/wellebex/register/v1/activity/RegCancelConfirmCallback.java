/*
 * Closes the cancel screen when the positive button of the success dialog is pressed, reaching the
 * activity through the chain of listeners.
 */
package com.wellebex.register.v1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 退号结果对话框按钮回调
 */

class RegCancelConfirmCallback extends MaterialDialog.ButtonCallback {
    /**
     * 上级对象
     */
    final RegCancelSubmitListener listener;

    static {
        fixHelper.fixfunc(new int[]{7742, 1});
    }

    RegCancelConfirmCallback(RegCancelSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPositive(MaterialDialog materialDialog) {
        // The path runs from the submit listener to the click listener to the activity.
        listener.listener.activity.finish();
    }
}
