/*
 * Handles the question-list reply for SecuritySecretSetActivity. Every outcome ends progress
 * first. An empty list shows the empty view, a failure shows a retryable fail view, and a
 * non-empty list shows the success view, stores the list and builds the rows.
 */
package com.wellebex.security.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.SecurityQuestionRes;

import java.util.List;

class SecuritySecretSetQuestionsRequestListener implements IHttpRequestListener<SecurityQuestionRes> {
    final SecuritySecretSetActivity activity;

    static {
        fixHelper.fixfunc(new int[]{3217, 3218, 3219});
    }

    SecuritySecretSetQuestionsRequestListener(SecuritySecretSetActivity activity) {
        this.activity = activity;
    }

    /**
     * Lets SecuritySecretSetQuestionClickListener reach the activity for a retry.
     */
    static SecuritySecretSetActivity access$1(SecuritySecretSetQuestionsRequestListener listener) {
        return listener.activity;
    }

    @Override
    public void onSuccess(SecurityQuestionRes res, List<SecurityQuestionRes> reslist, String desc) {
        SecuritySecretSetActivity.access$3(activity);
        // The single res is not used; only reslist carries questions, and null is handled the same
        // as empty.
        if (reslist == null || reslist.isEmpty()) {
            SecuritySecretSetActivity.access$8(activity, SecuritySecretSetActivity.access$9());
            return;
        }
        SecuritySecretSetActivity.access$8(activity, SecuritySecretSetActivity.access$7());
        // Stored before the rows are added, so the row listeners and onActivityResult can read it.
        SecuritySecretSetActivity.access$5(activity, reslist);
        // Builds minSecretNum rows, for example 3 rows at positions 0, 1 and 2, whatever the
        // number of questions received.
        for (int i = 0; i < SecuritySecretSetActivity.access$4(activity); i++) {
            activity.addQuestionRow(i);
        }
    }

    @Override
    public void onFail(String status, String msg) {
        SecuritySecretSetActivity.access$3(activity);
        // Tapping the fail view reloads through SecuritySecretSetQuestionClickListener.
        SecuritySecretSetActivity.access$8(activity, SecuritySecretSetActivity.access$10())
                .setOnClickListener(new SecuritySecretSetQuestionClickListener(this));
    }
}
