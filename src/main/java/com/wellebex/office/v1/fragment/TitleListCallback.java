package com.wellebex.office.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosDoctorTitleRes;

import java.util.List;

//职称列表的监听器
class TitleListCallback implements IHttpRequestListener {

    /**
     * The owning fragment, reached through its static accessors.
     */
    final OfficeDocListFragment fragment;

    static {
        // Binds this class's native method bodies when the class is loaded.
        fixHelper.fixfunc(new int[]{782, 783, 784});
    }

    TitleListCallback(OfficeDocListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onFail(String errorCode, String errorMessage);

    /**
     * Overload typed for title results; the raw overload below is the interface method.
     */
    public native void onSuccess(HosDoctorTitleRes req, List<HosDoctorTitleRes> result, String message);

    @Override
    public native void onSuccess(Object req, List result, String message);
}
