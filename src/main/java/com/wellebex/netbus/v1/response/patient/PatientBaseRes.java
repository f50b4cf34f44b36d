/*
 * Patient summary bean with one-line getter/setter pairs; PatientDetailRes extends it, so any
 * change here reaches both types.
 */
package com.wellebex.netbus.v1.response.patient;

/**
 * 就诊人基本信息（含默认卡）
 */
public class PatientBaseRes {

	/**
	 * patId and pcId are primitive longs, so an unset id reads as 0, not null.
	 */
	private long patId;
	private String patName;
	/**
	 * idCardNo and phoneNo are held as strings, so leading zeros are kept.
	 */
	private String idCardNo;
	private String phoneNo;
	/**
	 * defaultPatFlag and psvFlag are string flags with no values defined here, so compare them
	 * with equals.
	 */
	private String defaultPatFlag;
	/**
	 * pcId, patCardNo and patCardName describe the one card carried in this summary.
	 */
	private long pcId;
	private String patCardNo;
	private String patCardName;
	private String psvFlag;

	public long getPatId() { return patId; }
	public void setPatId(long patId) { this.patId = patId; }
	public String getPatName() { return patName; }
	public void setPatName(String patName) { this.patName = patName; }
	public String getIdCardNo() { return idCardNo; }
	public void setIdCardNo(String idCardNo) { this.idCardNo = idCardNo; }
	public String getPhoneNo() { return phoneNo; }
	public void setPhoneNo(String phoneNo) { this.phoneNo = phoneNo; }
	public String getDefaultPatFlag() { return defaultPatFlag; }
	public void setDefaultPatFlag(String defaultPatFlag) { this.defaultPatFlag = defaultPatFlag; }
	public long getPcId() { return pcId; }
	public void setPcId(long pcId) { this.pcId = pcId; }
	public String getPatCardNo() { return patCardNo; }
	public void setPatCardNo(String patCardNo) { this.patCardNo = patCardNo; }
	public String getPatCardName() { return patCardName; }
	public void setPatCardName(String patCardName) { this.patCardName = patCardName; }
	public String getPsvFlag() { return psvFlag; }
	public void setPsvFlag(String psvFlag) { this.psvFlag = psvFlag; }
}
