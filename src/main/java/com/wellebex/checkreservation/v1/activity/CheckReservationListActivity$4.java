package com.wellebex.checkreservation.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.checkreservation.CheckReservationProjectListRes;

import java.util.List;

/**
 * Callback for the reservable project list request; it holds the activity so the result can update
 * the screen.
 */
class CheckReservationListActivity$4 implements IHttpRequestListener {
    final CheckReservationListActivity this$0;

    static {
        // 由 fixHelper 注册本类 native 方法的实现
        fixHelper.fixfunc(new int[]{761, 762, 763});
    }

    CheckReservationListActivity$4(CheckReservationListActivity activity) {
        this$0 = activity;
    }

    // 供内部类访问外部 activity
    static CheckReservationListActivity access$1(CheckReservationListActivity$4 listener) {
        // Lets the nested click handler reach the activity.
        return listener.this$0;
    }

    @Override
    public native void onFail(String code, String msg) ;

    @Override
    public native void onSuccess(Object data, List dataList, String msg) ;

    /**
     * Typed success overload for CheckReservationProjectListRes responses.
     */
    public native void onSuccess(CheckReservationProjectListRes data, List<CheckReservationProjectListRes> dataList, String msg) ;
}
