/*
 * Handles the patient's card list on the detail screen: it ends the progress indicator, picks the
 * card whose id matches the screen's pcId and fills the name, number and insurance fields. The
 * verification button is shown only for unverified cards. A missing list or card shows the empty
 * view; a failure shows the failure view wired as a retry button.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;

import java.util.List;
import android.view.View;

class PatientCardDetailActivity$3 implements IHttpRequestListener<PatientCardListRes> {
    final PatientCardDetailActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{892, 893, 894});
    }

    PatientCardDetailActivity$3(PatientCardDetailActivity this$0) {
        this.this$0 = this$0;
    }

    static PatientCardDetailActivity access$1(PatientCardDetailActivity$3 o) {
        return o.this$0;
    }

    @Override
    public void onSuccess(PatientCardListRes result, List<PatientCardListRes> list, String msg) {
        // Progress is ended on every path, matching the start in initData.
        PatientCardDetailActivity.access$4(this$0);
        PatientCardListRes card = null;
        // A null list is looped as an empty one, which ends in the empty view. If several entries
        // share the pcId, the last one wins.
        for (PatientCardListRes c : list == null ? new java.util.ArrayList<PatientCardListRes>() : list) {
            if (c.getPcId() == PatientCardDetailActivity.access$1(this$0)) {
                card = c;
            }
        }
        if (card == null) {
            PatientCardDetailActivity.access$6(this$0, PatientCardDetailActivity.access$14());
            return;
        }
        PatientCardDetailActivity.access$7(this$0, card);
        PatientCardDetailActivity.access$8(this$0).setText(card.getPatCardName());
        PatientCardDetailActivity.access$9(this$0).setText(card.getPatCardNo());
        // Only a psvFlag of exactly "1" shows the medical insurance label; anything else,
        // including null, shows self-pay.
        PatientCardDetailActivity.access$10(this$0).setText("1".equals(card.getPsvFlag()) ? "医保" : "自费");
        // 未认证的卡可短信认证
        PatientCardDetailActivity.access$11(this$0).setVisibility("0".equals(card.getIdentityFlag()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFail(String errorCode, String msg) {
        PatientCardDetailActivity.access$4(this$0);
        // The failure view may be null, so the retry listener is only set when there is one.
        View fail = PatientCardDetailActivity.access$6(this$0, PatientCardDetailActivity.access$15());
        if (fail != null) {
            fail.setOnClickListener(new PatientCardDetailActivity$3$1(this));
        }
    }
}
