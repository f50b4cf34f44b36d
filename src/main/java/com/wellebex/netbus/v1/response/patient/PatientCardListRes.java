/*
 * Card list row bean with one-line getters and setters; pcId keys the card and the other fields
 * describe it.
 */
package com.wellebex.netbus.v1.response.patient;

/**
 * 就诊人的就诊卡
 */
public class PatientCardListRes {

	private long pcId;
	private String patCardNo;
	private String patCardName;
	/**
	 * A boxed Integer, unlike the int in PatientCardAddRes, so it can be null; unboxing a missing
	 * value throws NullPointerException.
	 */
	private Integer patCardType;
	private String psvFlag;
	/**
	 * defaultFlag and psvFlag are string flags whose values are not set out here; compare them
	 * with equals.
	 */
	private String defaultFlag;
	private String identityFlag;

	public long getPcId() { return pcId; }
	public void setPcId(long pcId) { this.pcId = pcId; }
	public String getPatCardNo() { return patCardNo; }
	public void setPatCardNo(String patCardNo) { this.patCardNo = patCardNo; }
	public String getPatCardName() { return patCardName; }
	public void setPatCardName(String patCardName) { this.patCardName = patCardName; }
	public Integer getPatCardType() { return patCardType; }
	public void setPatCardType(Integer patCardType) { this.patCardType = patCardType; }
	public String getPsvFlag() { return psvFlag; }
	public void setPsvFlag(String psvFlag) { this.psvFlag = psvFlag; }
	public String getDefaultFlag() { return defaultFlag; }
	public void setDefaultFlag(String defaultFlag) { this.defaultFlag = defaultFlag; }
	/** "1" 已认证，"0" 需短信认证 */
	public String getIdentityFlag() { return identityFlag; }
	public void setIdentityFlag(String identityFlag) { this.identityFlag = identityFlag; }
}
