/*
 * Immutable event carrying the patId of the removed patient.
 */
package com.wellebex.patient.v1.event;

/**
 * 就诊人被删除
 */
public class PatientDeleteEvent {
    public final long patId;

    public PatientDeleteEvent(long patId) {
        this.patId = patId;
    }
}
