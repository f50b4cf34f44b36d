/*
 * Immutable event carrying the pcId of the card that was unbound.
 */
package com.wellebex.patient.v1.event;

/**
 * 就诊卡解除绑定
 */
public class PatientCardDeleteEvent {
    public final long pcId;

    public PatientCardDeleteEvent(long pcId) {
        this.pcId = pcId;
    }
}
