/*
 * Handles the reply to the switch-state query, the second lookup SecuritySecretMainActivity chains
 * after the set-status reply, and completes the loading sequence.
 */
package com.wellebex.security.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.SecretQuestionSwitchRes;

import java.util.List;

class SecretQuestionSwitchRequestListener implements IHttpRequestListener<SecretQuestionSwitchRes> {
    final SecuritySecretMainActivity activity;

    static {
        fixHelper.fixfunc(new int[]{7890, 7891, 7892});
    }

    SecretQuestionSwitchRequestListener(SecuritySecretMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SecretQuestionSwitchRes res, List<SecretQuestionSwitchRes> reslist, String desc) {
        // Progress started before the first lookup is ended only here or on failure, so both
        // requests run under one indicator.
        SecuritySecretMainActivity.access$7(activity);
        SecuritySecretMainActivity.access$9(activity, SecuritySecretMainActivity.access$8());
        SecuritySecretMainActivity.access$1(activity, res.isOpen());
    }

    @Override
    public void onFail(String status, String msg) {
        // Any failure shows the same retryable fail view as the first lookup.
        SecuritySecretMainActivity.access$4(activity);
    }
}
