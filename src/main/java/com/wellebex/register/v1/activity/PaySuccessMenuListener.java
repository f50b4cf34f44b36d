/*
 * Any toolbar menu item opens the registration list and closes the payment-success screen;
 * returning true marks the click as handled.
 */
package com.wellebex.register.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;

/**
 * 标题栏Menu点击回调
 */

class PaySuccessMenuListener implements Toolbar.OnMenuItemClickListener {
    /**
     * 活动对象
     */
    final PaySuccessActivity activity;

    static {
        fixHelper.fixfunc(new int[]{7186, 1});
    }

    PaySuccessMenuListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The menu item is not checked, so every item behaves the same way.
        activity.openNewActivity(MyRegListActivity.class);
        activity.finish();
        return true;
    }
}
