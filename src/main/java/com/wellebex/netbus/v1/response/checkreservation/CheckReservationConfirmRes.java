/*
 * Carries the regId returned after a check reservation is submitted.
 */
package com.wellebex.netbus.v1.response.checkreservation;

/**
 * 检查预约--提交结果
 */
public class CheckReservationConfirmRes {

	private long regId;

	public long getRegId() {
		return regId;
	}

	public void setRegId(long regId) {
		this.regId = regId;
	}
}
