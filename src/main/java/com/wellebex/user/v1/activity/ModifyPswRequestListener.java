package com.wellebex.user.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Callback for the new-password request, holding the activity so results can update that screen.
 */
class ModifyPswRequestListener implements IHttpRequestListener{
    final UserForgetModifyPswActivity activity;

    static {
        fixHelper.fixfunc(new int[]{7459, 7460, 7461});
    }

    ModifyPswRequestListener(UserForgetModifyPswActivity activity) {
        this.activity = activity;
    }
    native @Override
    public void onFail(String errorNo, String errorMsg);

    native @Override
    public void onSuccess(Object action, List data, String extra);

    /**
     * Typed overload beside the raw onSuccess that the interface requires; the two share a name
     * but differ in parameter types.
     */
    public native void onSuccess(Boolean action, List<Boolean> data, String extra);
}
