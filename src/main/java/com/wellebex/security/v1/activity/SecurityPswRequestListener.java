package com.wellebex.security.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Receives the Boolean result of the password change request; exactly one of onFail or onSuccess
 * handles each response.
 */
class SecurityPswRequestListener implements IHttpRequestListener<Boolean> {
    final SecurityPswActivity activity;

    static {
        // Registers the bodies of onFail and onSuccess before a response can arrive.
        fixHelper.fixfunc(new int[]{6230, 6231, 6232});
    }

    SecurityPswRequestListener(SecurityPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onFail(String status, String msg) ;

    @Override
    public native void onSuccess(Boolean res, List<Boolean> reslist, String desc) ;
}
