/*
 * Toolbar menu handler that runs the same validate-and-submit routine of SecurityPswActivity as
 * the submit button, through access$0.
 */
package com.wellebex.security.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;

class SecurityPswMenuItemListener implements Toolbar.OnMenuItemClickListener {
    final SecurityPswActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6206, 1});
    }

    SecurityPswMenuItemListener(SecurityPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        SecurityPswActivity.access$0(activity);
        // Returns true for every item, so each menu tap is reported as handled and triggers a
        // submit attempt.
        return true;
    }
}
