/*
 * Handles the reply to a profile field update sent from UserInfoModifyActivity's save item.
 * Success shows a confirmation toast and closes the edit screen. Failure toasts the server message
 * and leaves the screen open for another try.
 */
package com.wellebex.user.v1.activity;

import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class ModifyInfoRequestListener implements IHttpRequestListener<Boolean> {
    final Toolbar.OnMenuItemClickListener menuItemClickListener;

    static {
        fixHelper.fixfunc(new int[]{2289, 2290, 2291});
    }

    final UserInfoModifyActivity activity;

    ModifyInfoRequestListener(Toolbar.OnMenuItemClickListener menuItemClickListener, UserInfoModifyActivity activity) {
        this.menuItemClickListener = menuItemClickListener;
        this.activity = activity;
    }
    @Override
    public void onFail(String errorNo, String errorMsg) {
        CustomToast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
    }


    public void onSuccess(Boolean action, List<Boolean> data, String extra) {
        CustomToast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
        // Closing returns to UserInfoActivity, whose onActivityResult reloads the profile for
        // REQUEST_EDIT whatever the result code.
        activity.finish();
    }
}
