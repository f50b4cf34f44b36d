package com.wellebex.checkreservation.v1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

/**
 * Row click handler for the reservation project list; this$0 is the owning activity.
 */
class CheckReservationListActivity$3 extends OnItemClickEffectiveListener {
    final CheckReservationListActivity this$0;

    static {
        // 由 fixHelper 注册本类 native 方法的实现
        fixHelper.fixfunc(new int[]{775, 1});
    }

    CheckReservationListActivity$3(CheckReservationListActivity activity) {
        super();
        this$0 = activity;
    }

    @Override
    public native void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) ;
}
