/*
 * Event carrying the due date string once it has been saved.
 */
package com.wellebex.gravida.v1.entity.event;

/**
 * 预产期已保存
 */
public class GravidaEddSetEvent {
    public final String eddDate;

    public GravidaEddSetEvent(String eddDate) {
        this.eddDate = eddDate;
    }
}
