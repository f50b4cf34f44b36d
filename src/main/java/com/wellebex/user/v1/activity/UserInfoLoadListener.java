/*
 * Receives the profile load result. Failure switches UserInfoActivity to its failure view; success
 * stores the profile in result and posts UserInfoLoadRunnable to the UI thread to show it.
 */
package com.wellebex.user.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.UserInfoRes;

import java.util.List;

class UserInfoLoadListener implements IHttpRequestListener<UserInfoRes> {

    static {
        fixHelper.fixfunc(new int[]{850, 851, 852});
    }

    final UserInfoActivity activity;

    /**
     * Written before the runnable is posted and read by that runnable.
     */
    UserInfoRes result; // 待显示的资料

    UserInfoLoadListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFail(String errorNo, String errorMsg) {
        UserInfoActivity.access$1(activity);
    }

    public void onSuccess(UserInfoRes action, List<UserInfoRes> data, String extra) {
        result = action;
        activity.runOnUiThread(new UserInfoLoadRunnable(this));
    }

}
