/*
 * Retry click handler for the failure view of the bookable project list. An effective click
 * reaches the activity through the enclosing listener and calls loadReservationList again.
 */
package com.wellebex.checkreservation.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class CheckReservationListActivity$4$1 extends OnClickEffectiveListener {
    final CheckReservationListActivity$4 this$1;

    static {
        // 由 fixHelper 注册本类 native 方法的实现
        fixHelper.fixfunc(new int[]{7400, 1});
    }

    CheckReservationListActivity$4$1(CheckReservationListActivity$4 outer) {
        super();
        this$1 = outer;
    }

    @Override
    public void onClickEffective(View view) {
        CheckReservationListActivity.access$8(CheckReservationListActivity$4.access$1(this$1));
    }
}
