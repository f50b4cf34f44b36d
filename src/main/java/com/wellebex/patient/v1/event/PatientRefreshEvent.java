package com.wellebex.patient.v1.event;

/**
 * 就诊人有增删改
 */
public class PatientRefreshEvent {
}
