package com.wellebex.doctor.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.schedule.SourceListRes;

import java.util.List;

/**
 * Request callback for a schedule's source list. It keeps a copy of the chosen schedule's fields
 * taken when the request was made.
 */
class DocSchFragment$3 implements IHttpRequestListener {
    private final String regDate;
    private final Double cost;
    private final String clinicAddr;
    /**
     * The schedule id is a primitive copy, so later changes to the schedule object do not reach
     * it.
     */
    private final long schId;
    private final String hosDistName;
    final DocSchFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{7676, 7677, 7678});
    }

    DocSchFragment$3(DocSchFragment this$0, String regDate, Double cost, String clinicAddr, long schId,
                     String hosDistName) {
        this.this$0 = this$0;
        this.regDate = regDate;
        this.cost = cost;
        this.clinicAddr = clinicAddr;
        this.schId = schId;
        this.hosDistName = hosDistName;
    }

    public native void onSuccess(SourceListRes result, List<SourceListRes> resultList, String url);

    @Override
    public native void onFail(String errorCode, String errorMessage);

    /**
     * Untyped form of the listener method. The typed SourceListRes overload holds the specific
     * handling.
     */
    @Override
    public native void onSuccess(Object result, List resultList, String url);
}
