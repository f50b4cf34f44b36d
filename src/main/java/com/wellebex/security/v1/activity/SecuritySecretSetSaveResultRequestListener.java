/*
 * Handles the switch-on request sent after the questions are saved, the last step of the save
 * chain in SecuritySecretSetActivity.
 */
package com.wellebex.security.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

import android.widget.Toast;

class SecuritySecretSetSaveResultRequestListener implements IHttpRequestListener<Boolean> {
    final SecuritySecretSetSaveRequestListener outer;

    static {
        fixHelper.fixfunc(new int[]{3389, 3390, 3391});
    }

    SecuritySecretSetSaveResultRequestListener(SecuritySecretSetSaveRequestListener outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Boolean res, List<Boolean> list, String desc) {
        // Success runs doSuccessEvent, which toasts and closes the set screen.
        SecuritySecretSetActivity.access$6(SecuritySecretSetSaveRequestListener.access$1(outer));
    }

    @Override
    public void onFail(String status, String msg) {
        // On failure the questions are already saved but the switch is not on. The screen stays
        // open with the server message.
        Toast.makeText(SecuritySecretSetSaveRequestListener.access$1(outer), msg, Toast.LENGTH_SHORT).show();
    }
}
