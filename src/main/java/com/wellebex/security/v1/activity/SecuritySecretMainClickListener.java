/*
 * Retry handler on the fail view of SecuritySecretMainActivity. A tap calls access$3, which
 * restarts the set-status and switch-status lookups from the first request.
 */
package com.wellebex.security.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class SecuritySecretMainClickListener extends OnClickEffectiveListener {
    final SecuritySecretMainActivity activity;

    static {
        fixHelper.fixfunc(new int[]{7905, 1});
    }

    SecuritySecretMainClickListener(SecuritySecretMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffective(View v) {
        SecuritySecretMainActivity.access$3(activity);
    }
}
