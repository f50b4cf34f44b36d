/*
 * Host callback carrying the chosen department record.
 */
package com.wellebex.office.v1.listener;

import com.wellebex.netbus.v1.response.hos.HosOffListRes;

/**
 * 科室选择回调
 */
public interface IOfficeListListener {

    void onSelectOfficeInfo(HosOffListRes officeInfo);
}
