package com.wellebex.office.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosOffPagedRes;

import java.util.List;

/**
 * Handles a single department page request; isRefresh is fixed when it is built.
 */
class OfficeListRequestListener implements IHttpRequestListener {

    final OfficeListFragment fragment;

    /**
     * Copied from the load call, so the response is applied in the same mode as its request.
     */
    private final boolean isRefresh;

    static {
        // Binds the three native callback bodies when the class is loaded.
        fixHelper.fixfunc(new int[]{3398, 3399, 3400});
    }

    OfficeListRequestListener(OfficeListFragment fragment, boolean isRefresh) {
        super();

        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public native void onFail(String errorCode, String errorMessage);

    /**
     * Overload typed for paged department results; the raw overload below is the interface method.
     */
    public native void onSuccess(HosOffPagedRes req, List<HosOffPagedRes> result, String message);

    @Override
    public native void onSuccess(Object req, List result, String message);

}
