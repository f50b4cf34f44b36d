/*
 * Handles the fetch of the currently selected card that onResume makes. On success it passes the
 * single returned card to access$3, which applies it again, including the identity check. On
 * failure it reloads the whole card list for the patient id kept here, without the bind prompt.
 */
package com.wellebex.patient.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;

import java.util.List;

class PatientSelectCardPatIdListener implements IHttpRequestTimeListener<PatientCardListRes> {

    final PatientSelectCardFragment fragment;
    private final long patId;

    static {
        fixHelper.fixfunc(new int[]{6318, 6319, 6320});
    }

    PatientSelectCardPatIdListener(PatientSelectCardFragment fragment, long patId) {
        this.fragment = fragment;
        this.patId = patId;
    }

    @Override
    public void onSuccess(PatientCardListRes network, List<PatientCardListRes> remoteList, String msg,
            String responseTime, String cacheTime) {
        PatientSelectCardFragment.access$3(fragment, network);
    }

    @Override
    public void onFail(String rspFlag, String errorMsg) {
        // 卡已不在：重取该就诊人的卡
        fragment.loadPatientCardList(patId, false);
    }

}
