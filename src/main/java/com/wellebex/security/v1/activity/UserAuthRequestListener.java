/*
 * Acts on the password check reply for SecurityUserAuthActivity. A wrong password keeps the screen
 * open with a toast; a correct one may open the question set screen, then returns RESULT_OK and
 * closes.
 */
package com.wellebex.security.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

class UserAuthRequestListener implements IHttpRequestListener<Boolean> {
    final SecurityUserAuthActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4995, 4996, 4997});
    }

    UserAuthRequestListener(SecurityUserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean res, List<Boolean> reslist, String desc) {
        // The request can succeed while the password is wrong; false means it did not match.
        if (!res) {
            Toast.makeText(activity, "登录密码不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        // The set screen is started before this one finishes, so the user lands on it, and back
        // returns to the screen that opened the check.
        if (SecurityUserAuthActivity.access$2(activity) == SecurityUserAuthActivity.AUTH_SECRET_SET) {
            activity.startActivity(new Intent(activity, SecuritySecretSetActivity.class));
        }
        // RESULT_OK is set for both launch types.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFail(String status, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
