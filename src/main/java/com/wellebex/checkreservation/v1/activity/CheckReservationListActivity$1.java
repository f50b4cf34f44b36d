/*
 * Toolbar menu handler for the reservation list screen. Any menu item opens the reservation
 * history list with the activity's patId and pcId, and the click is reported as handled.
 */
package com.wellebex.checkreservation.v1.activity;

import com.wellebex.abs.param.BaseJSONObject;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;

class CheckReservationListActivity$1 implements Toolbar.OnMenuItemClickListener {
    final CheckReservationListActivity this$0;

    static {
        // 由 fixHelper 注册本类 native 方法的实现
        fixHelper.fixfunc(new int[]{588, 1});
    }

    CheckReservationListActivity$1(CheckReservationListActivity activity) {
        this$0 = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // 预约记录
        this$0.openNewActivity(CheckReservationHisListActivity.class, new BaseJSONObject()
                .put("patId", CheckReservationListActivity.access$0(this$0)).put("pcId", CheckReservationListActivity.access$1(this$0)));
        // Returning true marks the click as consumed, so it is not handled further.
        return true;
    }
}
