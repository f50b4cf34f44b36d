/*
 * Applies the outcome of a switch request from SecuritySecretMainActivity to its toggle, based on
 * the state the user asked for.
 */
package com.wellebex.security.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

import android.widget.Toast;

class SwitchRequestListener implements IHttpRequestListener<Boolean> {
    /**
     * State the user toggled to.
     */
    private final boolean open;
    final SecuritySecretMainActivity activity;

    static {
        fixHelper.fixfunc(new int[]{7819, 7820, 7821});
    }

    SwitchRequestListener(SecuritySecretMainActivity activity, boolean open) {
        this.activity = activity;
        this.open = open;
    }

    @Override
    public void onSuccess(Boolean res, List<Boolean> reslist, String desc) {
        // Confirms the requested state on the toggle.
        SecuritySecretMainActivity.access$1(activity, open);
    }

    @Override
    public void onFail(String status, String msg) {
        // Reverts the toggle. For example, turning it on (open true) and failing sets it back off;
        // the server message is then shown.
        SecuritySecretMainActivity.access$1(activity, !open);
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
