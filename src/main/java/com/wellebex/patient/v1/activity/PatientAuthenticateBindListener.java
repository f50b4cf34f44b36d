/*
 * Receives the reply to bindAuth. Success goes to PatientAuthenticateActivity.access$2, which
 * refreshes, returns RESULT_OK and closes; failure shows the server message and leaves the screen
 * open.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * 就诊人卡绑定请求监听
 */
class PatientAuthenticateBindListener implements IHttpRequestListener<Boolean> {

    private final PatientAuthenticateActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4999, 5000, 5001});
    }

    PatientAuthenticateBindListener(PatientAuthenticateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean data, List<Boolean> dataList, String msg) {
        // The returned Boolean is not examined; any success reply counts as a completed binding.
        PatientAuthenticateActivity.access$2(activity);
    }

    @Override
    public void onFail(String exceptionCode, String detailMsg) {
        // The code field and button are left as they are, so the user can try again.
        WellebexToast.show(detailMsg);
    }
}
