package com.wellebex.patient.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;

import java.util.List;

/**
 * Receives the card-list request result for the card-selection fragment it holds.
 */
class PatientSelectCardListListener implements IHttpRequestListener<PatientCardListRes> {

    final PatientSelectCardFragment fragment;

    static {
        // Runs once at class load, before the callbacks can be called.
        fixHelper.fixfunc(new int[]{6338, 6339, 6340});
    }

    PatientSelectCardListListener(PatientSelectCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onSuccess(PatientCardListRes network, List<PatientCardListRes> remoteList, String msg);

    @Override
    public native void onFail(String errorMsg, String rspFlag);

}
