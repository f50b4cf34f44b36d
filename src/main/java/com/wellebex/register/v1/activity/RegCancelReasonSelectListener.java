/*
 * Stores the reason picked in the dialog as the activity's selection and updates the activity's
 * reason text.
 */
package com.wellebex.register.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 退号原因选择监听器
 */

class RegCancelReasonSelectListener implements MaterialDialog.ListCallbackSingleChoice {
    /**
     * 上级对象
     */
    final RegCancelReasonClickListener listener;

    static {
        fixHelper.fixfunc(new int[]{6143, 1});
    }

    RegCancelReasonSelectListener(RegCancelReasonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        RegCancelActivity.selectReason(listener.activity, i);
        // Returning true accepts the choice in the single-choice dialog.
        return true;
    }
}
