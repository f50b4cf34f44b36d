/*
 * Two callbacks that receive the card record to set or clear as default.
 */
package com.wellebex.patient.v1.listener;

import com.wellebex.netbus.v1.response.patient.PatientCardListRes;

public interface IPatientSetDefaultListener {
    void setDefault(PatientCardListRes result);

    void cancelDefault(PatientCardListRes result);
}
