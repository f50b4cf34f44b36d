/*
 * Groups the schedule slots of one check item: itemId names the item and schList holds its
 * CheckReservationSchedulingItemRes entries.
 */
package com.wellebex.netbus.v1.response.checkreservation;

import java.util.List;

/**
 * 检查预约--一个项目的排班
 */
public class CheckReservationSchedulingListRes {

	/**
	 * A boxed Long, so it can be null, unlike the primitive ids in the other beans.
	 */
	private Long itemId;
	private List<CheckReservationSchedulingItemRes> schList;

	public Long getItemId() {
		return itemId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

	public List<CheckReservationSchedulingItemRes> getSchList() {
		return schList;
	}

	public void setSchList(List<CheckReservationSchedulingItemRes> schList) {
		this.schList = schList;
	}
}
