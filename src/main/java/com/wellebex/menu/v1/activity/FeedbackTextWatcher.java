package com.wellebex.menu.v1.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * Tracks the feedback input, for instance to enable the submit button.
 */
class FeedbackTextWatcher implements TextWatcher {
    final FeedbackActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1882, 1883, 1884});
    }

    FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs after every edit, including ones made in code.
     */
    @Override
    public native void afterTextChanged(Editable s);

    @Override
    public native void beforeTextChanged(CharSequence s, int start, int count, int after);

    @Override
    public native void onTextChanged(CharSequence s, int start, int before, int count);
}
