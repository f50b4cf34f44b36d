/*
 * Receives the card numbers the hospital holds for the patient under the selected card type,
 * stores them in cardNoMap keyed by that type, and opens the picker dialog. A failure only shows
 * the message and leaves the cache as it was.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.patient.PatientCardAddRes;

import java.util.List;

class PatientCardAddActivity$6 implements IHttpRequestListener<PatientCardAddRes> {
    final PatientCardAddActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9127, 9128, 9129});
    }

    PatientCardAddActivity$6(PatientCardAddActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(PatientCardAddRes data, List<PatientCardAddRes> list, String hispitalName) {
        // A null list is stored as an empty list, so the next icon tap finds an entry and shows
        // the not-found message instead of requesting again. The key is read from selectedCard
        // when the response arrives.
        PatientCardAddActivity.access$31(this$0).put(PatientCardAddActivity.access$8(this$0).getCardType(),
                list == null ? new java.util.ArrayList<PatientCardAddRes>() : list);
        PatientCardAddActivity.access$10(this$0);
    }

    @Override
    public void onFail(String errorCode, String msg) {
        // Nothing is stored on failure, so the next tap on the icon sends the request again.
        WellebexToast.show(msg);
    }
}
