package com.wellebex.security.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Receives the Boolean password check result; access$2 lets it act according to userAuthType.
 */
class UserAuthRequestListener implements IHttpRequestListener<Boolean> {
    final SecurityUserAuthActivity activity;

    static {
        // Registers the response handlers before the request completes.
        fixHelper.fixfunc(new int[]{4995, 4996, 4997});
    }

    UserAuthRequestListener(SecurityUserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onSuccess(Boolean res, List<Boolean> reslist, String desc);

    @Override
    public native void onFail(String status, String msg);
}
