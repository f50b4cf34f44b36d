/*
 * Pairs a schedule id with the item ids booked on it; the list is stored as given, without being
 * copied.
 */
package com.wellebex.checkreservation.v1.entity.local;

import java.util.List;

/**
 * 选定的排班及其所约的项目
 */
public class CheckReservationSchItem {

    public final List<Long> itemIds;
    public final long schId;

    public CheckReservationSchItem(List<Long> itemIds, long schId) {
        this.itemIds = itemIds;
        this.schId = schId;
    }
}
