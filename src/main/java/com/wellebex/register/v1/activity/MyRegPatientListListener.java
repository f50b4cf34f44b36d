package com.wellebex.register.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.patient.PatientListRes;

import java.util.List;

/**
 * 就诊人获取异步回调，用于将获取下来的名单设置到Spinner备选列表中
 */

class MyRegPatientListListener implements IHttpRequestListener {
    /**
     * 活动对象
     */
    final MyRegListActivity activity;

    static {
        // Runs once when the class is first loaded.
        fixHelper.fixfunc(new int[]{3493, 3494, 3495});
    }

    /**
     * Holds the activity directly, so a request still pending keeps the activity reachable until
     * the callback fires.
     */
    MyRegPatientListListener(MyRegListActivity activity) {
        this.activity = activity;
    }

    /**
     * Fail callback; the two strings are passed through as the network layer supplies them.
     */
    @Override
    public native void onFail(String s, String s1);

    @Override
    public native void onSuccess(Object o, List list, String s);

    /**
     * Typed overload of the raw onSuccess above.
     */
    public native void onSuccess(PatientListRes patientListRes, List<PatientListRes> list, String s);
}
