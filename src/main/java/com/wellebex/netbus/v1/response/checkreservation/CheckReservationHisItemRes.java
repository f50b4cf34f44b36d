/*
 * A summary row in the check-reservation history. regId matches the field of the same name in the
 * detail bean, while the item, date, time and status are kept as strings.
 */
package com.wellebex.netbus.v1.response.checkreservation;

/**
 * 检查预约--预约记录
 */
public class CheckReservationHisItemRes {

	private long regId;
	private String itemDescribe;
	private String schDate;
	private String checkTime;
	/**
	 * Status arrives as text rather than as a code.
	 */
	private String statusText;

	public long getRegId() {
		return regId;
	}

	public void setRegId(long regId) {
		this.regId = regId;
	}

	public String getItemDescribe() {
		return itemDescribe;
	}

	public void setItemDescribe(String itemDescribe) {
		this.itemDescribe = itemDescribe;
	}

	public String getSchDate() {
		return schDate;
	}

	public void setSchDate(String schDate) {
		this.schDate = schDate;
	}

	public String getCheckTime() {
		return checkTime;
	}

	public void setCheckTime(String checkTime) {
		this.checkTime = checkTime;
	}

	public String getStatusText() {
		return statusText;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}
}
