/*
 * Registration order bean: getter/setter pairs for the reply fields, plus list-row accessors that
 * rename fields, default a missing status, format the cost and parse the pay deadline.
 * RegisterDetailRes extends it, so these accessors serve the detail view as well.
 */
package com.wellebex.netbus.v1.response.register;

import android.text.TextUtils;

/**
 * 挂号单：regStatus 0 待支付、1 预约成功、3 已取消；sectName 为院区
 */
public class RegisterListRes {

	private long regId;
	/**
	 * regStatus, regType and cost are boxed, so each can be null; read the status through
	 * getStatus, which maps null to -1.
	 */
	private Integer regStatus;
	private String regText;
	private Integer regType;
	private long patId;
	private String patName;
	private String idCardNo;
	private long pcId;
	private String cardNumber;
	private long docId;
	private String docName;
	private String titleShown;
	private long deptId;
	private String deptName;
	private long sectId;
	private String sectName;
	private long hosDistId;
	/**
	 * A boxed Double, so a missing cost stays null and is not read as 0.0; getFBFeeTotal keeps
	 * that null.
	 */
	private Double cost;
	private String time;
	private String week;
	/**
	 * Must be empty or digits only, because getPayEndTimeLong parses it as a long.
	 */
	private String payEndTime;

	public long getRegId() { return regId; }
	public void setRegId(long regId) { this.regId = regId; }
	public Integer getRegStatus() { return regStatus; }
	public void setRegStatus(Integer regStatus) { this.regStatus = regStatus; }
	public String getRegText() { return regText; }
	public void setRegText(String regText) { this.regText = regText; }
	public Integer getRegType() { return regType; }
	public void setRegType(Integer regType) { this.regType = regType; }
	public long getPatId() { return patId; }
	public void setPatId(long patId) { this.patId = patId; }
	public String getPatName() { return patName; }
	public void setPatName(String patName) { this.patName = patName; }
	public String getIdCardNo() { return idCardNo; }
	public void setIdCardNo(String idCardNo) { this.idCardNo = idCardNo; }
	public long getPcId() { return pcId; }
	public void setPcId(long pcId) { this.pcId = pcId; }
	public String getCardNumber() { return cardNumber; }
	public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }
	public long getDocId() { return docId; }
	public void setDocId(long docId) { this.docId = docId; }
	public String getDocName() { return docName; }
	public void setDocName(String docName) { this.docName = docName; }
	public String getTitleShown() { return titleShown; }
	public void setTitleShown(String titleShown) { this.titleShown = titleShown; }
	public long getDeptId() { return deptId; }
	public void setDeptId(long deptId) { this.deptId = deptId; }
	public String getDeptName() { return deptName; }
	public void setDeptName(String deptName) { this.deptName = deptName; }
	public long getSectId() { return sectId; }
	public void setSectId(long sectId) { this.sectId = sectId; }
	public String getSectName() { return sectName; }
	public void setSectName(String sectName) { this.sectName = sectName; }
	public long getHosDistId() { return hosDistId; }
	public void setHosDistId(long hosDistId) { this.hosDistId = hosDistId; }
	public Double getCost() { return cost; }
	public void setCost(Double cost) { this.cost = cost; }
	public String getTime() { return time; }
	public void setTime(String time) { this.time = time; }
	public String getWeek() { return week; }
	public void setWeek(String week) { this.week = week; }
	public String getPayEndTime() { return payEndTime; }
	public void setPayEndTime(String payEndTime) { this.payEndTime = payEndTime; }

	// 列表行(MyRegListViewHolder)所用的名称
	public String getPatientName() { return patName; }
	public String getDoctorName() { return docName; }
	public String getSectionName() { return sectName; }
	public String getStatusTypeDesc() { return regText; }
	/**
	 * Unboxes regStatus safely: null becomes -1, a value outside the listed 0, 1 and 3, so the
	 * caller never meets a NullPointerException.
	 */
	public int getStatus() { return regStatus == null ? -1 : regStatus; }
	/**
	 * Formats cost to two decimals under Locale.CHINA, so the separator is always a dot: 12.5
	 * gives "12.50" and 3.456 gives "3.46"; a null cost returns null rather than the text "null".
	 */
	public String getFBFeeTotal() { return cost == null ? null : String.format(java.util.Locale.CHINA, "%.2f", cost); }
	/**
	 * Returns 0 for a null or empty payEndTime; otherwise it calls Long.parseLong, which throws
	 * NumberFormatException on any non-digit text, such as a formatted date or a decimal point.
	 */
	public long getPayEndTimeLong() { return TextUtils.isEmpty(payEndTime) ? 0 : Long.parseLong(payEndTime); }
}
