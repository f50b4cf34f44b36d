package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;

import java.util.List;

/**
 * Listener for a card list request on the detail screen.
 */
class PatientCardDetailActivity$3 implements IHttpRequestListener<PatientCardListRes> {
    final PatientCardDetailActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{892, 893, 894});
    }

    PatientCardDetailActivity$3(PatientCardDetailActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Lets $3$1 reach the activity held by this listener.
     */
    static PatientCardDetailActivity access$1(PatientCardDetailActivity$3 o) {
        return o.this$0;
    }

    @Override
    public native void onSuccess(PatientCardListRes arg0, List<PatientCardListRes> arg1, String arg2);

    @Override
    public native void onFail(String errorCode, String msg);
}
