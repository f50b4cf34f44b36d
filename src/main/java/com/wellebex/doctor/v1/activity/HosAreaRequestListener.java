package com.wellebex.doctor.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosAreaListRes;

import java.util.List;

/**
 * 
 * @ClassName: HosAreaRequestListener 
 */
class HosAreaRequestListener implements IHttpRequestListener<HosAreaListRes> {

    /**
     * This is a strong reference, so a request still in flight keeps the activity reachable after
     * it finishes.
     */
    DeptDetailActivity activity;

    static {
        // This runs at class load, before any request result is delivered to this listener.
        fixHelper.fixfunc(new int[]{6786, 6787, 6788});
    }

    /**
     * @param deptDetailActivity
     */
    HosAreaRequestListener(DeptDetailActivity deptDetailActivity) {
        // Has no null check. A null activity is kept as given.
        activity = deptDetailActivity;
    }

    /**
     * onSuccess:获取请求成功数据
     *
     * @param object
     * @param data
     * @param tag
     * @see IHttpRequestListener#onSuccess(Object, List, String)
     */
    @Override
    public void onSuccess(HosAreaListRes object, List<HosAreaListRes> data, String tag) {
        activity.onAreaList(data);
    }

    /**
     * onFail:请求失败异常
     *
     * @param code
     * @param message
     * @see IHttpRequestListener#onFail(String, String)
     */
    @Override
    public void onFail(String code, String message) {
        activity.onLoadFail();
    }

}
