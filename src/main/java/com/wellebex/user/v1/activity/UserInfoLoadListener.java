package com.wellebex.user.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.UserInfoRes;

import java.util.List;

/**
 * Second user-info result handler, separate from UserInfoRequestListener.
 */
class UserInfoLoadListener implements IHttpRequestListener{

    static {
        fixHelper.fixfunc(new int[]{850, 851, 852});
    }

    final UserInfoActivity activity;

    UserInfoLoadListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    native @Override
    public void onFail(String errorNo, String errorMsg);

    /**
     * Typed UserInfoRes overload beside the required Object version.
     */
    public native void onSuccess(UserInfoRes action, List<UserInfoRes> data, String extra);

    native @Override
    public void onSuccess(Object action, List data, String extra);
}
