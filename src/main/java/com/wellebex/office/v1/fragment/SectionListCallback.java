package com.wellebex.office.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosOffListRes;

import java.util.List;

//科室列表的监听器
class SectionListCallback implements IHttpRequestListener {

    /**
     * The owning fragment; the callback reaches its private state only through the static
     * accessors.
     */
    final OfficeDocListFragment fragment;

    static {
        // Binds this class's native method bodies when the class is loaded.
        fixHelper.fixfunc(new int[]{692, 693, 694});
    }

    SectionListCallback(OfficeDocListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onFail(String errorCode, String errorMessage);

    /**
     * Overload typed for department results; the raw overload below is the interface method.
     */
    public native void onSuccess(HosOffListRes req, List<HosOffListRes> result, String message);

    @Override
    public native void onSuccess(Object req, List result, String message);
}
