/*
 * Card bean with getter/setter pairs; its fields are mostly primitives, so absent values read as 0
 * or false, and only patCardNo can be null.
 */
package com.wellebex.netbus.v1.response.patient;

/**
 * 医院登记的就诊卡；绑定结果另带 pcId 与是否需短信认证
 */
public class PatientCardAddRes {

	private long pcId;
	private String patCardNo;
	private int patCardType;
	/**
	 * Defaults to false when the reply omits it.
	 */
	private boolean needAuth;

	public long getPcId() { return pcId; }
	public void setPcId(long pcId) { this.pcId = pcId; }
	public String getPatCardNo() { return patCardNo; }
	public void setPatCardNo(String patCardNo) { this.patCardNo = patCardNo; }
	public int getPatCardType() { return patCardType; }
	public void setPatCardType(int patCardType) { this.patCardType = patCardType; }
	public boolean isNeedAuth() { return needAuth; }
	public void setNeedAuth(boolean needAuth) { this.needAuth = needAuth; }
}
