package com.wellebex.patient.v1.event;

/**
 * 就诊卡有增删改
 */
public class PatientCardRefreshEvent {
}
