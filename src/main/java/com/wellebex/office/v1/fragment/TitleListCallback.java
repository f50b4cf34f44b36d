/*
 * Fills the expert fragment's title list and then builds the title spinner. A failed request and a
 * null result both give an empty list, so the spinner then offers only the all-titles row. Later
 * lookups by position then index a non-null list.
 */
package com.wellebex.office.v1.fragment;

import com.ali.fixHelper;
import java.util.ArrayList;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosDoctorTitleRes;

import java.util.List;

//职称列表的监听器
class TitleListCallback implements IHttpRequestListener<HosDoctorTitleRes> {

    final OfficeDocListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{782, 783, 784});
    }

    TitleListCallback(OfficeDocListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        OfficeDocListFragment.access$2(fragment, new ArrayList<HosDoctorTitleRes>());
        OfficeDocListFragment.access$1(fragment);
    }

    public void onSuccess(HosDoctorTitleRes req, List<HosDoctorTitleRes> result, String message) {
        // Order matters here: the list is stored before access$1 builds the spinner from it.
        OfficeDocListFragment.access$2(fragment, result == null ? new ArrayList<HosDoctorTitleRes>() : result);
        OfficeDocListFragment.access$1(fragment);
    }

}
