package com.wellebex.user.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.UserInfoRes;

import java.util.List;

/**
 * Handles the user-info request result for UserInfoActivity.
 */
class UserInfoRequestListener implements IHttpRequestListener{
    final UserInfoActivity activity;

    static {
        fixHelper.fixfunc(new int[]{883, 884, 885});
    }

    UserInfoRequestListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    native @Override
    public void onFail(String errorNo, String errorMsg);

    native @Override
    public void onSuccess(Object action, List data, String extra);

    /**
     * Typed overload with UserInfoRes, next to the raw interface method.
     */
    public native void onSuccess(UserInfoRes action, List<UserInfoRes> data, String extra);
}
