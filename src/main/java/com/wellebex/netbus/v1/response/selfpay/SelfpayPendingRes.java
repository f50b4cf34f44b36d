/*
 * Describes one unpaid fee entry for self-service payment: the doctor and department, a total
 * split into self-pay and insurance parts, the patient's card type and number, a visit number, a
 * pay-type code and a raw item string for the detail view. It is a plain bean; no field is derived
 * from another, and setters store values unchanged.
 */
package com.wellebex.netbus.v1.response.selfpay;

public class SelfpayPendingRes {

	/**
	 * @desc 自助缴费acc_刷卡缴费表id
	 */
	private String accUnpaidFeeId;

	/**
	 * @desc 未缴费信息类型(字典维护),10801=门诊,10906=住院
	 */
	private int unpaidFeeType;

	/**
	 * @desc 未缴费类型名称
	 */
	private String unpaidFeeTypeName;

	/**
	 * @desc 医生名称
	 */
	private String docName;

	/**
	 * @desc 科室名称
	 */
	private String deptName;

	/**
	 * @desc 合计
	 */
	private double totalCost;

	/**
	 * @desc 自费费用
	 */
	private double selfCost;

	/**
	 * @desc 医保费用
	 */
	private double healCost;

	/**
	 * @desc 创建时间
	 */
	private String creatDate;

	/**
	 * @desc 费用id
	 */
	private long costId;

	/**
	 * @desc 证件类型
	 */
	private int patCardType;

	/**
	 * @desc 证件号码
	 */
	private String patCardNo;

	/**
	 * @desc 业务处理用于标识唯一病历号
	 */
	private String accessVisitNo;

	/**
	 * @desc 患者缴费代码。211(市民卡代码),105(市民卡ID),199(银行卡)
	 */
	private String clinicPayType;

	private String fb1;

	/**
	 * @desc 缴费项目(JSON, 进入详情时使用)
	 */
	private String accConsumeId;

	/**
	 * Returns the raw string as stored; any parsing of its contents happens outside this class.
	 */
	public String getAccConsumeId() {
		return accConsumeId;
	}

	public void setAccConsumeId(String accConsumeId) {
		this.accConsumeId = accConsumeId;
	}

	public String getAccUnpaidFeeId() {
		return accUnpaidFeeId;
	}

	public void setAccUnpaidFeeId(String accUnpaidFeeId) {
		this.accUnpaidFeeId = accUnpaidFeeId;
	}

	/**
	 * A primitive int, so an unset type reads as 0, which is neither 10801 nor 10906.
	 */
	public int getUnpaidFeeType() {
		return unpaidFeeType;
	}

	public void setUnpaidFeeType(int unpaidFeeType) {
		this.unpaidFeeType = unpaidFeeType;
	}

	public String getUnpaidFeeTypeName() {
		return unpaidFeeTypeName;
	}

	public void setUnpaidFeeTypeName(String unpaidFeeTypeName) {
		this.unpaidFeeTypeName = unpaidFeeTypeName;
	}

	public String getDocName() {
		return docName;
	}

	public void setDocName(String docName) {
		this.docName = docName;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	/**
	 * totalCost, selfCost and healCost are set separately; nothing here makes the total equal
	 * their sum, so a total of 100.0 with 60.0 and 30.0 is kept as is.
	 */
	public double getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(double totalCost) {
		this.totalCost = totalCost;
	}

	public double getSelfCost() {
		return selfCost;
	}

	public void setSelfCost(double selfCost) {
		this.selfCost = selfCost;
	}

	public double getHealCost() {
		return healCost;
	}

	public void setHealCost(double healCost) {
		this.healCost = healCost;
	}

	public String getCreatDate() {
		return creatDate;
	}

	public void setCreatDate(String creatDate) {
		this.creatDate = creatDate;
	}

	/**
	 * Reads 0 when never set, since costId is a primitive long.
	 */
	public long getCostId() {
		return costId;
	}

	public void setCostId(long costId) {
		this.costId = costId;
	}

	public int getPatCardType() {
		return patCardType;
	}

	public void setPatCardType(int patCardType) {
		this.patCardType = patCardType;
	}

	public String getPatCardNo() {
		return patCardNo;
	}

	public void setPatCardNo(String patCardNo) {
		this.patCardNo = patCardNo;
	}

	public String getAccessVisitNo() {
		return accessVisitNo;
	}

	public void setAccessVisitNo(String accessVisitNo) {
		this.accessVisitNo = accessVisitNo;
	}

	/**
	 * The codes are strings, so a value such as "211" must be compared with equals, not as a
	 * number.
	 */
	public String getClinicPayType() {
		return clinicPayType;
	}

	public void setClinicPayType(String clinicPayType) {
		this.clinicPayType = clinicPayType;
	}

	public String getFb1() {
		return fb1;
	}

	public void setFb1(String fb1) {
		this.fb1 = fb1;
	}

}
