/*
 * Text watcher on the captcha input that keeps the dialog's positive button enabled only while the
 * trimmed input is non-empty.
 */
package com.wellebex.main.v1.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ImageVerifyActivity$2 implements TextWatcher {
    final ImageVerifyActivity activity;

    ImageVerifyActivity$2(ImageVerifyActivity activity) {
        this.activity = activity;
    }

    /**
     * Trimming first means input of only spaces, such as "  ", leaves the button disabled.
     * Clearing the field after a failed check disables it again.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // 输入验证码后才能确定
        ImageVerifyActivity.access$2(activity).setEnabled(editable.toString().trim().length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {

    }
}
