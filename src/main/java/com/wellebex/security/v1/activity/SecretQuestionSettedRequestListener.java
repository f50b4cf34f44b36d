/*
 * Handles the reply to the query for whether security questions have been set. This is the first
 * of two chained lookups started by SecuritySecretMainActivity.getQuestionSettedStatus, and its
 * success starts the second.
 */
package com.wellebex.security.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.SecretQuestionSettedRes;

import java.util.List;

import android.view.View;

class SecretQuestionSettedRequestListener implements IHttpRequestListener<SecretQuestionSettedRes> {
    final SecuritySecretMainActivity activity;

    static {
        fixHelper.fixfunc(new int[]{7898, 7899, 7900});
    }

    SecretQuestionSettedRequestListener(SecuritySecretMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SecretQuestionSettedRes res, List<SecretQuestionSettedRes> reslist, String desc) {
        // Stores the flag the toggle listener checks, shows the container only when questions
        // exist, then asks for the switch state. Progress is not ended here but in that second
        // reply.
        SecuritySecretMainActivity.access$6(activity, res.isSetted());
        SecuritySecretMainActivity.access$5(activity).setVisibility(res.isSetted() ? View.VISIBLE : View.GONE);
        SecuritySecretMainActivity.access$10(activity);
    }

    @Override
    public void onFail(String status, String msg) {
        // A failure shows the retryable fail view and does not chain to the switch lookup.
        SecuritySecretMainActivity.access$4(activity);
    }
}
