/*
 * Receives the doctor's clinic list response and sends each outcome to DocClinicFragment's fail,
 * empty or success handler, but only while the fragment is still attached to an activity.
 */
package com.wellebex.doctor.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosClinicListRes;

import java.util.List;

/**
 * @ClassName: com.wellebex.doctor.v1.fragment.DocClinicListListener
 * @Desc: 医生门诊请求回调
 */
class DocClinicListListener implements IHttpRequestListener<HosClinicListRes> {

    final DocClinicFragment fragment;

    // 本地方法的实现由 fixHelper 在类加载时绑定
    static {
        fixHelper.fixfunc(new int[]{66, 67, 68});
    }

    DocClinicListListener(DocClinicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(String code, String msg) {
        // A failure after detach is dropped, so no view is touched on a detached fragment.
        if (fragment.getActivity() != null) {
            DocClinicFragment.access$2(fragment);
        }
    }

    @Override
    public void onSuccess(HosClinicListRes response, List<HosClinicListRes> responseList, String responseNote) {
        if (fragment.getActivity() == null) {
            return;
        }
        // A null list and an empty list both count as "no clinics"; a list of one or more goes to
        // the success handler.
        if (responseList == null || responseList.isEmpty()) {
            DocClinicFragment.access$0(fragment);
        } else {
            DocClinicFragment.access$1(fragment, responseList);
        }
    }
}
