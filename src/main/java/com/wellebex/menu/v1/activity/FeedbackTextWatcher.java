/*
 * Enables FeedbackActivity's submit button only while the feedback text is not blank.
 */
package com.wellebex.menu.v1.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;
import com.wellebex.R;

class FeedbackTextWatcher implements TextWatcher {
    final FeedbackActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1882, 1883, 1884});
    }

    FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    /**
     * Looks the button up by id on every change; text of only spaces keeps it disabled.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // 有内容才能提交
        activity.findViewById(R.id.feedbackSubBtn).setEnabled(s.toString().trim().length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
