package com.wellebex.security.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.SecurityQuestionRes;

import java.util.List;

/**
 * Receives the secret question list; the activity is then shown as a success, empty or fail view.
 */
class SecuritySecretSetQuestionsRequestListener implements IHttpRequestListener<SecurityQuestionRes> {
    final SecuritySecretSetActivity activity;

    static {
        // Registers the response handlers before the request returns.
        fixHelper.fixfunc(new int[]{3217, 3218, 3219});
    }

    SecuritySecretSetQuestionsRequestListener(SecuritySecretSetActivity activity) {
        this.activity = activity;
    }

    /**
     * Lets the click listener built inside this handler reach the activity.
     */
    static SecuritySecretSetActivity access$1(SecuritySecretSetQuestionsRequestListener listener) {
        return listener.activity;
    }

    @Override
    public native void onSuccess(SecurityQuestionRes res, List<SecurityQuestionRes> reslist, String desc) ;

    @Override
    public native void onFail(String status, String msg) ;
}
