/*
 * Wraps one CheckReservationProjectListRes in a final field so that it can serve as a list row.
 */
package com.wellebex.checkreservation.v1.entity.local;

import com.wellebex.netbus.v1.response.checkreservation.CheckReservationProjectListRes;

/**
 * 可预约项目列表的一行
 */
public class CheckReservationListItem {

    public final CheckReservationProjectListRes project;

    public CheckReservationListItem(CheckReservationProjectListRes project) {
        this.project = project;
    }
}
