/*
 * Acts on the user's answer in the dialog shown after a member was added. The positive button
 * builds a PatientListRes from the returned PatientDetailRes, opens PatientDetailActivity with it,
 * and closes the add screen; the negative button only closes the add screen.
 */
package com.wellebex.patient.v1.activity;

import android.content.Intent;

import com.ali.fixHelper;
import com.wellebex.netbus.v1.response.patient.PatientListRes;
import com.wellebex.netbus.v1.response.patient.PatientDetailRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * create dialog
 */

class PatientAddDialogCallback extends MaterialDialog.ButtonCallback {

    /**
     * Gives access to the activity that made the request, which is used both for the intent and
     * for finish.
     */
    final PatientAddRequestListener listener;
    private final PatientDetailRes data;

    static {
        fixHelper.fixfunc(new int[]{5661, 5662});
    }

    PatientAddDialogCallback(PatientAddRequestListener listener, PatientDetailRes res) {
        this.listener = listener;
        this.data = res;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // Copies id, name, phone and relation; the id is a number converted to text, so 42 becomes
        // "42".
        PatientListRes patient = new PatientListRes();
        patient.setPatientId(String.valueOf(data.getPatId()));
        patient.setPatientName(data.getPatName());
        patient.setPatientPhone(data.getPhoneNo());
        patient.setPatientRelationship(data.getRelation());
        // The extra key "PatientData" is the name under which the detail screen's intent carries
        // the patient.
        listener.activity.startActivity(new Intent(listener.activity, PatientDetailActivity.class).putExtra("PatientData", patient));
        listener.activity.finish();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        // The dialog is not cancelable, so this button and the positive one are the only ways out.
        listener.activity.finish();
    }
}
