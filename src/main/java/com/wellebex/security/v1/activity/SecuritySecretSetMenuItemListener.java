package com.wellebex.security.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;

/**
 * Toolbar menu handler for the set screen; the menu action is handled in its native body.
 */
class SecuritySecretSetMenuItemListener implements Toolbar.OnMenuItemClickListener {
    final SecuritySecretSetActivity activity;

    static {
        // Registers onMenuItemClick before the menu is used.
        fixHelper.fixfunc(new int[]{3210, 1});
    }

    SecuritySecretSetMenuItemListener(SecuritySecretSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public native boolean onMenuItemClick(MenuItem item) ;
}
