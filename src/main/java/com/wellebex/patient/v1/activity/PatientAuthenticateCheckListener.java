/*
 * Receives the result of checkAuthCode. Binding through access$1 happens only when the response
 * body is Boolean TRUE; any other success value shows a retry message, and a failure shows the
 * server message.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * patient auth
 */
class PatientAuthenticateCheckListener implements IHttpRequestListener<Boolean> {

    private final PatientAuthenticateActivity activity;

    static {
        fixHelper.fixfunc(new int[]{5215, 5216, 5217});
    }

    PatientAuthenticateCheckListener(PatientAuthenticateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean data, List<Boolean> dataList, String msg) {
        // Boolean.TRUE.equals treats null and FALSE the same way, so neither one leads to binding.
        if (Boolean.TRUE.equals(data)) {
            PatientAuthenticateActivity.access$1(activity);
        } else {
            // The entered code stays in the field, so the user can edit it and submit again.
            WellebexToast.show("验证码有误，请重试");
        }
    }

    @Override
    public void onFail(String exceptionCode, String detailMsg) {
        WellebexToast.show(detailMsg);
    }
}
