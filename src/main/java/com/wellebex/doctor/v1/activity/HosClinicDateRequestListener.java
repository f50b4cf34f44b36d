package com.wellebex.doctor.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosClinicDateRes;

import java.util.List;

/**
 * 
 * @Description: 请求获取出诊时间数据
 * @ClassName: HosClinicDateRequestListener 
 */
class HosClinicDateRequestListener implements IHttpRequestListener<HosClinicDateRes> {

    /**
     * This is a strong reference, so an outstanding request holds the activity.
     */
    DeptDetailActivity activity;

    static {
        // This runs at class load, before any clinic-date result arrives.
        fixHelper.fixfunc(new int[]{6766, 6767, 6768});
    }

    /**
     * @param deptDetailActivity
     */
    HosClinicDateRequestListener(DeptDetailActivity deptDetailActivity) {
        // Has no null check. A null activity is kept as given.
        activity = deptDetailActivity;
    }

    /**
     * @param object
     * @param data
     * @param tag
     * @see IHttpRequestListener#onSuccess(Object, List, String)
     */
    @Override
    public void onSuccess(HosClinicDateRes object, List<HosClinicDateRes> data, String tag) {
        activity.onClinicDate(object);
    }

    /**
     * @param code
     * @param message
     * @see IHttpRequestListener#onFail(String, String)
     */
    @Override
    public void onFail(String code, String message) {
        activity.onLoadFail();
    }
}
