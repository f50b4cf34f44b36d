/*
 * Receives the password-change reply. A failure toasts the server message and leaves the form for
 * another try; a success toasts and closes SecurityPswActivity.
 */
package com.wellebex.security.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

import android.widget.Toast;

class SecurityPswRequestListener implements IHttpRequestListener<Boolean> {
    final SecurityPswActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6230, 6231, 6232});
    }

    SecurityPswRequestListener(SecurityPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String status, String msg) {
        // The screen stays open, so the entered values remain for correction.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Boolean res, List<Boolean> reslist, String desc) {
        Toast.makeText(activity, "密码修改成功", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
