package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.menu.CallPhoneMsgRes;

import java.util.List;

/**
 * 获取呼叫号码
 */
class PatientAuthenticateCallPhoneListener implements IHttpRequestListener<CallPhoneMsgRes> {

    /**
     * Final, so the fetched call numbers always go to this activity.
     */
    private final PatientAuthenticateActivity activity;

    static {
        fixHelper.fixfunc(new int[]{9409, 9410, 9411});
    }

    /**
     * The activity is stored without a null check.
     */
    PatientAuthenticateCallPhoneListener(PatientAuthenticateActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onSuccess(CallPhoneMsgRes data, List<CallPhoneMsgRes> dataList, String msg);

    @Override
    public native void onFail(String exceptionCode, String detailMsg);
}
