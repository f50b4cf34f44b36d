/*
 * Retry click handler for the failure view of the history detail screen. An effective click
 * reaches the activity through the enclosing request listener and reloads the detail, which
 * restarts progress and resends the request.
 */
package com.wellebex.checkreservation.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class CheckReservationHisDetailActivity$1$1 extends OnClickEffectiveListener {
    final CheckReservationHisDetailActivity$1 this$1;

    static {
        // 由 fixHelper 注册本类 native 方法的实现
        fixHelper.fixfunc(new int[]{815, 1});
    }

    CheckReservationHisDetailActivity$1$1(CheckReservationHisDetailActivity$1 outer) {
        super();
        this$1 = outer;
    }

    @Override
    public void onClickEffective(View view) {
        CheckReservationHisDetailActivity.access$6(CheckReservationHisDetailActivity$1.access$1(this$1));
    }
}
