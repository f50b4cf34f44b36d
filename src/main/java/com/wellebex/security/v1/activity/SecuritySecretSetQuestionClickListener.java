/*
 * Retry handler for the fail view shown when loading the question list fails.
 */
package com.wellebex.security.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class SecuritySecretSetQuestionClickListener extends OnClickEffectiveListener {
    final SecuritySecretSetQuestionsRequestListener outer;

    static {
        fixHelper.fixfunc(new int[]{7172, 1});
    }

    SecuritySecretSetQuestionClickListener(SecuritySecretSetQuestionsRequestListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClickEffective(View v) {
        // Reaches the activity through the request listener that built this one and calls
        // getSecretQuestions again, which restarts progress and the request.
        SecuritySecretSetActivity.access$11(SecuritySecretSetQuestionsRequestListener.access$1(outer));
    }
}
