/*
 * Static facade that forwards patient requests to PatientRequestManager; results come back through
 * the listener.
 */
package com.wellebex.patient.v1.activity;

import android.content.Context;
import android.view.View;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.PatientRequestManager;
import com.wellebex.netbus.v1.response.patient.PatientDetailRes;
import com.wellebex.netbus.v1.response.patient.PatientListRes;

/**
 * 就诊人请求入口
 */
class Client {

    /** anchor、owner 为调用方的工具栏与界面，请求只用 context */
    static void getPatientsList(View anchor, Context context, String filter, IHttpRequestListener<PatientListRes> listener, Object owner) {
        PatientRequestManager.getPatientList(context, listener);
    }

    static void deletePatient(Context context, long patId, IHttpRequestListener<Boolean> listener) {
        PatientRequestManager.deletePatient(context, patId, listener);
    }

    static void modifyPatientInfo(Context context, String patientId, DataMap fields, IHttpRequestListener<PatientDetailRes> listener) {
        // Long.parseLong throws NumberFormatException for a null or non-numeric id before any
        // request is sent. For example, "42" is sent as 42.
        PatientRequestManager.modifyPatient(context, Long.parseLong(patientId), fields, listener);
    }
}
