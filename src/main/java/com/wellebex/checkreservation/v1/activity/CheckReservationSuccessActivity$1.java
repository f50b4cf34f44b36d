/*
 * Toolbar menu handler for the success screen. Any menu item closes the screen, and the click is
 * reported as handled.
 */
package com.wellebex.checkreservation.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;

class CheckReservationSuccessActivity$1 implements Toolbar.OnMenuItemClickListener {
    final CheckReservationSuccessActivity this$0;

    static {
        // 由 fixHelper 注册本类 native 方法的实现
        fixHelper.fixfunc(new int[]{3769, 1});
    }

    CheckReservationSuccessActivity$1(CheckReservationSuccessActivity activity) {
        this$0 = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // 完成
        this$0.finish();
        return true;
    }
}
