package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * patient auth
 */
class PatientAuthenticateCheckListener implements IHttpRequestListener<Boolean> {

    /**
     * Final, so the listener always reports to the activity it was created with.
     */
    private final PatientAuthenticateActivity activity;

    static {
        fixHelper.fixfunc(new int[]{5215, 5216, 5217});
    }

    /**
     * The activity is stored without a null check.
     */
    PatientAuthenticateCheckListener(PatientAuthenticateActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onSuccess(Boolean data, List<Boolean> dataList, String msg);

    @Override
    public native void onFail(String exceptionCode, String detailMsg);
}
