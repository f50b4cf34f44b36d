/*
 * Handles taps on the voice-code link by asking PatientAuthenticateActivity to load its call-phone
 * list.
 */
package com.wellebex.patient.v1.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * patient auth
 */
class PatientAuthenticateClickListener implements View.OnClickListener {

    private final PatientAuthenticateActivity activity;

    static {
        fixHelper.fixfunc(new int[]{9447, 1});
    }

    /**
     * 构造函数
     * @param activity Activity
     */
    PatientAuthenticateClickListener(PatientAuthenticateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each tap sends a new request, and access$3 replaces the rows shown before.
        activity.getCallPhoneList();
    }
}
