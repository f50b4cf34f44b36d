/*
 * Fills the expert fragment's department list and then builds the department spinner. A failed
 * request and a null result both give an empty list. In that case the spinner offers only the
 * all-departments row, and initSpinner's loop still gets a non-null list.
 */
package com.wellebex.office.v1.fragment;

import com.ali.fixHelper;
import java.util.ArrayList;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosOffListRes;

import java.util.List;

//科室列表的监听器
class SectionListCallback implements IHttpRequestListener<HosOffListRes> {

    final OfficeDocListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{692, 693, 694});
    }

    SectionListCallback(OfficeDocListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        OfficeDocListFragment.access$0(fragment, new ArrayList<HosOffListRes>());
        OfficeDocListFragment.access$15(fragment);
    }

    public void onSuccess(HosOffListRes req, List<HosOffListRes> result, String message) {
        // The list comes from the result argument, not from the single response object.
        OfficeDocListFragment.access$0(fragment, result == null ? new ArrayList<HosOffListRes>() : result);
        OfficeDocListFragment.access$15(fragment);
    }

}
