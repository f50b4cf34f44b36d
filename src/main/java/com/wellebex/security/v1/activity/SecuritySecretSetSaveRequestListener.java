/*
 * Handles the reply to saving the questions. Success sends a request to turn the question switch
 * on, and SecuritySecretSetSaveResultRequestListener closes the screen when that succeeds. Failure
 * toasts the server message and keeps the form.
 */
package com.wellebex.security.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.SecurityRequestManager;

import java.util.List;

import android.widget.Toast;

class SecuritySecretSetSaveRequestListener implements IHttpRequestListener<Boolean> {
    final SecuritySecretSetActivity activity;

    static {
        fixHelper.fixfunc(new int[]{3104, 3105, 3106});
    }

    SecuritySecretSetSaveRequestListener(SecuritySecretSetActivity activity) {
        this.activity = activity;
    }

    /**
     * Lets the chained switch-on listener reach the activity.
     */
    static SecuritySecretSetActivity access$1(SecuritySecretSetSaveRequestListener listener) {
        return listener.activity;
    }

    /**
     * The save is not reported to the user yet; the success toast waits for the switch-on reply.
     */
    @Override
    public void onSuccess(Boolean res, List<Boolean> resList, final String levelStatus) {
        // 问题保存后打开安全问题
        SecurityRequestManager.setSecretSwitch(activity, true, new SecuritySecretSetSaveResultRequestListener(this));
    }

    @Override
    public void onFail(String status, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
