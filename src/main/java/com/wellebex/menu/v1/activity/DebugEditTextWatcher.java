/*
 * Enables the OK button of DebugSettingActivity's current edit dialog only while the dialog's text
 * is not blank.
 */
package com.wellebex.menu.v1.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

class DebugEditTextWatcher implements TextWatcher {
    final DebugSettingActivity activity;

    static {
        fixHelper.fixfunc(new int[]{7873, 7874, 7875});
    }

    DebugEditTextWatcher(DebugSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads positiveAction, which showEditDialog sets before the dialog is shown; an input of only
     * spaces counts as empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // 输入为空时不能确定
        DebugSettingActivity.access$0(activity).setEnabled(s.toString().trim().length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
