/*
 * Callback with the chosen patient and its row position for the default-card action.
 */
package com.wellebex.patient.v1.listener;

import com.wellebex.netbus.v1.response.patient.PatientListRes;

public interface IPatientSelectEditClickListener {
    void selectDefaultCardListener(PatientListRes patient, int position);
}
