package com.wellebex.doctor.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.schedule.ScheduleListRes;

import java.util.List;

/**
 * Request callback for the schedule list. It passes the outcome back through the parent's success,
 * empty or fail handlers.
 */
class DocSchFragment$1 implements IHttpRequestListener {
    final DocSchFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{7716, 7717, 7718});
    }

    DocSchFragment$1(DocSchFragment this$0) {
        this.this$0 = this$0;
    }

    public native void onSuccess(ScheduleListRes result, List<ScheduleListRes> resultList, String url);

    @Override
    public native void onFail(String errorCode, String errorMessage);

    /**
     * Untyped form of the listener method. The typed overload above holds the
     * ScheduleListRes-specific handling.
     */
    @Override
    public native void onSuccess(Object result, List resultList, String url);
}
