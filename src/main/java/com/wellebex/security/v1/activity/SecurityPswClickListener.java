/*
 * Forwards a tap on the submit button of SecurityPswActivity to its validate-and-submit routine
 * through access$0, so no request is sent before the local checks pass.
 */
package com.wellebex.security.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class SecurityPswClickListener extends OnClickEffectiveListener {
    final SecurityPswActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6201, 1});
    }

    SecurityPswClickListener(SecurityPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffective(View v) {
        SecurityPswActivity.access$0(activity);
    }
}
