/*
 * Host callback carrying the chosen doctor record from a doctor list.
 */
package com.wellebex.office.v1.listener;

import com.wellebex.netbus.v1.response.hos.HosDoctorListPageDocRes;

/**
 * 医生选择回调
 */
public interface IOfficeDocListener {

    void onSelectOfficeDocInfo(HosDoctorListPageDocRes docInfo);
}
