/*
 * Callback to the host with the chosen schedule, the doctor's department name and regType.
 */
package com.wellebex.office.v1.listener;

import com.wellebex.netbus.v1.response.hos.HosGeneralSchListRes;

/**
 * 科室排班中选择一个排班
 */
public interface IDeptDocListener {

    void onSelectDeptDocInfo(HosGeneralSchListRes regScheduleRes, String docDeptName, long regType);
}
