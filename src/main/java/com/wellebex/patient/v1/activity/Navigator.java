/*
 * Static helpers that pick the next patient screen and start it from the given activity.
 */
package com.wellebex.patient.v1.activity;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.netbus.v1.response.patient.PatientListRes;

/**
 * 就诊人界面跳转
 */
class Navigator {

    /** 有就诊人时打开其详情（就诊卡列表），否则添加就诊人 */
    static void openPatientCardListActivity(Activity from, boolean forResult, CardListRes.CardBizType type, PatientListRes patient) {
        if (patient == null) {
            openPatCardInfo(from);
            return;
        }
        // The patient travels as the PatientData extra, so the receiving screen has to read it
        // under that same key.
        from.startActivity(new Intent(from, PatientDetailActivity.class).putExtra("PatientData", patient));
    }

    static void openPatCardInfo(Activity from) {
        from.startActivity(new Intent(from, PatientAddActivity.class));
    }
}
