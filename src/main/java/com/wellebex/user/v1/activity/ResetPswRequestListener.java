package com.wellebex.user.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Result handler for the security-answer request, holding the activity that sent it.
 */
class ResetPswRequestListener implements IHttpRequestListener{
    final UserForgetSecurityActivity activity;

    static {
        fixHelper.fixfunc(new int[]{109, 110, 111});
    }

    ResetPswRequestListener(UserForgetSecurityActivity activity) {
        this.activity = activity;
    }
    native @Override
    public void onFail(String errorNo, String errorMsg);

    native @Override
    public void onSuccess(Object action, List data, String extra);

    /**
     * Boolean-typed overload beside the interface method that takes Object.
     */
    public native void onSuccess(Boolean action, List<Boolean> data, String extra);
}
