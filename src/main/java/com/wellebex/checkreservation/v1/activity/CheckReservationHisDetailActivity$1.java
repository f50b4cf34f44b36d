package com.wellebex.checkreservation.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.checkreservation.CheckReservationHisDetailRes;

import java.util.List;

/**
 * Callback for the history detail request; it holds the activity so results can update the screen.
 */
class CheckReservationHisDetailActivity$1 implements IHttpRequestListener {
    final CheckReservationHisDetailActivity this$0;

    static {
        // 由 fixHelper 注册本类 native 方法的实现
        fixHelper.fixfunc(new int[]{5469, 5470, 5471});
    }

    CheckReservationHisDetailActivity$1(CheckReservationHisDetailActivity activity) {
        this$0 = activity;
    }

    // 供内部类访问外部 activity
    static CheckReservationHisDetailActivity access$1(CheckReservationHisDetailActivity$1 listener) {
        // Gives nested handlers the activity that owns this listener.
        return listener.this$0;
    }

    @Override
    public native void onFail(String code, String msg) ;

    /**
     * The generic onSuccess receives untyped data; the typed overload takes a
     * CheckReservationHisDetailRes.
     */
    @Override
    public native void onSuccess(Object data, List dataList, String msg) ;

    public native void onSuccess(CheckReservationHisDetailRes data, List<CheckReservationHisDetailRes> dataList, String msg) ;
}
