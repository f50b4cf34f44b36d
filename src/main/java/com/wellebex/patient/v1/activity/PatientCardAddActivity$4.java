/*
 * Receives the help-page URL for card binding. The URL is always stored on the activity, but the
 * page opens right away, and a failure message appears, only when the request was made in the
 * foreground after the user tapped the help link with nothing stored.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.patient.PatientCardAddHelpRes;

import java.util.List;

class PatientCardAddActivity$4 implements IHttpRequestListener<PatientCardAddHelpRes> {
    final PatientCardAddActivity this$0;
    private final boolean val$isBackGround;

    static {
        fixHelper.fixfunc(new int[]{9158, 9159, 9160});
    }

    PatientCardAddActivity$4(PatientCardAddActivity this$0, boolean isBackGround) {
        this.this$0 = this$0;
        this.val$isBackGround = isBackGround;
    }

    @Override
    public void onSuccess(PatientCardAddHelpRes data, List<PatientCardAddHelpRes> list, String page) {
        // Storing the URL first means a later tap on the help link opens the page directly instead
        // of sending another request.
        PatientCardAddActivity.access$12(this$0, data.getUrl());
        if (!val$isBackGround) {
            PatientCardAddActivity.access$1(this$0, data.getUrl());
        }
    }

    @Override
    public void onFail(String errorCode, String msg) {
        // Background prefetch failures stay silent; helpProtocol stays unset, so the next tap on
        // the help link sends the request again in the foreground.
        if (!val$isBackGround) {
            WellebexToast.show(msg);
        }
    }
}
