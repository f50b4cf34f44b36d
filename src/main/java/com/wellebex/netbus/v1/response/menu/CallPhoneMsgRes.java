/*
 * Service phone entry bean with getter/setter pairs.
 */
package com.wellebex.netbus.v1.response.menu;

/**
 * 医院的服务电话
 */
public class CallPhoneMsgRes {

	private String phoneType;	// 名称
	/**
	 * phoneNum is a String, so leading zeros and separators are kept exactly as sent.
	 */
	private String phoneNum;
	/**
	 * Free text stored alongside the number.
	 */
	private String remark;

	public String getPhoneType() {
		return phoneType;
	}

	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
