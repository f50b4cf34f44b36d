/*
 * Callback that receives the chosen schedule entry along with its date text.
 */
package com.wellebex.doctor.v1.listener;

import com.wellebex.netbus.v1.response.schedule.ScheduleListRes;

/**
 * 选择一个排班（预约）
 */
public interface ISelectDocSchListener {

	void onSelectDocSch(ScheduleListRes scheduleItem, String dateInfo);
}
