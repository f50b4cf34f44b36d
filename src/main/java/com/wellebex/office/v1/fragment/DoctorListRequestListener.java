package com.wellebex.office.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosExpertListPageRes;

import java.util.List;

/**
 * Handles a single doctor page request; isRefresh, fixed when it is built, decides how the result
 * is applied.
 */
class DoctorListRequestListener implements IHttpRequestListener {

    final OfficeDocListFragment fragment;

    /**
     * Copied from the load request, so a late response is applied the way it was requested.
     */
    private final boolean isRefresh;

    static {
        // Binds the three native callback bodies when the class is loaded.
        fixHelper.fixfunc(new int[]{585, 586, 587});
    }

    DoctorListRequestListener(OfficeDocListFragment fragment, boolean isRefresh) {
        super();
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public native void onFail(String errorCode, String errorMessage);

    /**
     * Overload typed for expert list results; the raw overload below is the interface method.
     */
    public native void onSuccess(HosExpertListPageRes req, List<HosExpertListPageRes> result, String message);

    @Override
    public native void onSuccess(Object req, List result, String message);
}
