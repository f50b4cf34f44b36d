package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.patient.PatientCardTypeListRes;

import java.util.List;

/**
 * Listener for the card type list request.
 */
class PatientCardAddActivity$5 implements IHttpRequestListener<PatientCardTypeListRes> {
    final PatientCardAddActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9150, 9151, 9152});
    }

    PatientCardAddActivity$5(PatientCardAddActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Lets nested classes such as $5$1 reach the activity held by this listener.
     */
    static PatientCardAddActivity access$1(PatientCardAddActivity$5 o) {
        return o.this$0;
    }

    @Override
    public native void onSuccess(PatientCardTypeListRes data, List<PatientCardTypeListRes> list, String hispitalName);

    @Override
    public native void onFail(String errorCode, String msg);
}
