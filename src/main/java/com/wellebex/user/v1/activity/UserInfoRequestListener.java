/*
 * Handles the head-photo upload reply for UserInfoActivity. Both outcomes close the progress
 * dialog. Failure toasts the message; success updates the shared user record with the new photo
 * and the current nickname, then reloads the profile.
 */
package com.wellebex.user.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.UserInfoRes;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import java.util.List;

import android.widget.Toast;

class UserInfoRequestListener implements IHttpRequestListener<UserInfoRes> {
    final UserInfoActivity activity;

    static {
        fixHelper.fixfunc(new int[]{883, 884, 885});
    }

    UserInfoRequestListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String errorNo, String errorMsg) {
        activity.cancelProgressDialog();
        CustomToast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
    }


    public void onSuccess(UserInfoRes action, List<UserInfoRes> data, String extra) {
        activity.cancelProgressDialog();
        // The nickname argument is the value already held, so only the photo argument is new.
        WellebexUserManager.updateUserInfo(action.getHeadPhoto(), WellebexUserManager.getInstance().getNickName());
        UserInfoActivity.access$2(activity);
    }
}
