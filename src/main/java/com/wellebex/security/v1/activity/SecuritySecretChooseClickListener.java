/*
 * Returns the tapped question's id to the caller of SecuritySecretChooseActivity and closes the
 * picker.
 */
package com.wellebex.security.v1.activity;

import android.view.View;
import android.app.Activity;
import android.content.Intent;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.response.user.SecurityQuestionRes;

class SecuritySecretChooseClickListener extends OnClickEffectiveListener {
    private final SecurityQuestionRes question;
    final SecuritySecretChooseActivity activity;

    static {
        fixHelper.fixfunc(new int[]{5899, 1});
    }

    SecuritySecretChooseClickListener(SecuritySecretChooseActivity activity, SecurityQuestionRes question) {
        this.activity = activity;
        this.question = question;
    }

    @Override
    public void onClickEffective(View v) {
        // The id goes under QUESTION_ID with RESULT_OK, the pair
        // SecuritySecretSetActivity.onActivityResult requires. Leaving the picker with back gives
        // the default RESULT_CANCELED, so the caller keeps its earlier choice.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(SecuritySecretChooseActivity.QUESTION_ID, question.getId()));
        activity.finish();
    }
}
