/*
 * Receives the reply to sendAuthCode and forwards the outcome to
 * PatientAuthenticateActivity.access$0, which either starts the resend countdown or enables resend
 * and shows the voice-code area.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * patient auth
 */
class PatientAuthenticateSendListener implements IHttpRequestListener<Boolean> {

    private final PatientAuthenticateActivity activity;

    static {
        fixHelper.fixfunc(new int[]{9501, 9502, 9503});
    }

    PatientAuthenticateSendListener(PatientAuthenticateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean data, List<Boolean> dataList, String msg) {
        // Only a body equal to Boolean TRUE counts as sent; null or FALSE is handled the same as a
        // failure.
        PatientAuthenticateActivity.access$0(activity, Boolean.TRUE.equals(data));
    }

    @Override
    public void onFail(String exceptionCode, String detailMsg) {
        WellebexToast.show(detailMsg);
        // After the message is shown, the activity is put into the not-sent state so resend
        // becomes available again.
        PatientAuthenticateActivity.access$0(activity, false);
    }
}
