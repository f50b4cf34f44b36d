package com.wellebex.user.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Receives the patient-name check result for UserForgetPatientActivity and keeps that activity to
 * act on the outcome.
 */
class CheckPatientListener implements IHttpRequestListener{
    final UserForgetPatientActivity activity;

    static {
        fixHelper.fixfunc(new int[]{5675, 5676, 5677});
    }

    CheckPatientListener(UserForgetPatientActivity activity) {
        this.activity = activity;
    }

    native @Override
    public void onFail(String errorNo, String errorMsg);

    native @Override
    public void onSuccess(Object action, List data, String extra);

    /**
     * Overload with Boolean types, separate from the interface's Object version.
     */
    public native void onSuccess(Boolean action, List<Boolean> data, String extra);
}
