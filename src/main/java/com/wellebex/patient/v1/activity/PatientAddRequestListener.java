package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.patient.PatientDetailRes;

import java.util.List;

/**
 * add Callback
 */

class PatientAddRequestListener implements IHttpRequestListener<PatientDetailRes> {

    /**
     * Holds a strong reference to the activity, so the listener keeps it alive while a request is
     * running.
     */
    final PatientAddActivity activity;

    static {
        fixHelper.fixfunc(new int[]{9070, 9071, 9072});
    }

    /**
     * The activity is stored as given and is not checked for null.
     */
    PatientAddRequestListener(PatientAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onSuccess(PatientDetailRes data, List<PatientDetailRes> dataList, String msg);

    @Override
    public native void onFail(String exceptionCode, String detailMsg);
}
