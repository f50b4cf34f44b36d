/*
 * Handles the reply to the final password-reset request from UserForgetModifyPswActivity. Failure
 * shows the server message. Success tells the user to log in with the new password and closes the
 * screen with RESULT_OK.
 */
package com.wellebex.user.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

import android.app.Activity;
import android.widget.Toast;

class ModifyPswRequestListener implements IHttpRequestListener<Boolean> {
    final UserForgetModifyPswActivity activity;

    static {
        fixHelper.fixfunc(new int[]{7459, 7460, 7461});
    }

    ModifyPswRequestListener(UserForgetModifyPswActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFail(String errorNo, String errorMsg) {
        CustomToast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
    }


    public void onSuccess(Boolean action, List<Boolean> data, String extra) {
        CustomToast.makeText(activity, "密码已重置，请用新密码登录", Toast.LENGTH_SHORT).show();
        // The security and patient screens close themselves on RESULT_OK, so this result unwinds
        // the whole forgot-password chain.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
