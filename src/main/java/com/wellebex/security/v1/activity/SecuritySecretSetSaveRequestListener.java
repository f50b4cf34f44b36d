package com.wellebex.security.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Handles the result of saving the questions; the third argument is named levelStatus here rather
 * than desc.
 */
class SecuritySecretSetSaveRequestListener implements IHttpRequestListener<Boolean> {
    final SecuritySecretSetActivity activity;

    static {
        // Registers onSuccess and onFail before the save completes.
        fixHelper.fixfunc(new int[]{3104, 3105, 3106});
    }

    SecuritySecretSetSaveRequestListener(SecuritySecretSetActivity activity) {
        this.activity = activity;
    }

    /**
     * Lets the nested result listener reach the activity through this listener.
     */
    static SecuritySecretSetActivity access$1(SecuritySecretSetSaveRequestListener listener) {
        return listener.activity;
    }

    @Override
    public native void onSuccess(Boolean res, List<Boolean> resList, final String levelStatus);

    @Override
    public native void onFail(String status, String msg) ;
}
