/*
 * Holds the self-pay detail for one unpaid-fee category: its code and name, a grand total, a list
 * of SelfpayPendingDetailChildRes records, and a self-pay total with an unpaid-fee id and amount.
 * Nothing here computes or checks the totals; each value is kept as set.
 */
package com.wellebex.netbus.v1.response.selfpay;

import java.util.List;

public class SelfpayPendingDetailRes {

	/**
	 * @desc 合计
	 */
	private double totalCost;

	/**
	 * @desc 未缴费信息类型(字典维护),10801=门诊,10906=住院
	 */
	private Integer unpaidFeeType;

	/**
	 * @desc 未缴费类型名称
	 */
	private String unpaidFeeTypeName;

	/**
	 * @desc 待缴费项
	 */
	private List<SelfpayPendingDetailChildRes> childs;

	// 自费合计(分)；一卡通未缴费id与金额(元)
	private double totalSelfCost;
	private String accUnpaidFeeId;
	private double amount;

	public double getTotalSelfCost() {
		return totalSelfCost;
	}

	public void setTotalSelfCost(double totalSelfCost) {
		this.totalSelfCost = totalSelfCost;
	}

	public String getAccUnpaidFeeId() {
		return accUnpaidFeeId;
	}

	public void setAccUnpaidFeeId(String accUnpaidFeeId) {
		this.accUnpaidFeeId = accUnpaidFeeId;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(double totalCost) {
		this.totalCost = totalCost;
	}

	/**
	 * Boxed, so this returns null when the type was never set, unlike the primitive cost fields
	 * that default to 0.0.
	 */
	public Integer getUnpaidFeeType() {
		return unpaidFeeType;
	}

	public void setUnpaidFeeType(Integer unpaidFeeType) {
		this.unpaidFeeType = unpaidFeeType;
	}

	public String getUnpaidFeeTypeName() {
		return unpaidFeeTypeName;
	}

	public void setUnpaidFeeTypeName(String unpaidFeeTypeName) {
		this.unpaidFeeTypeName = unpaidFeeTypeName;
	}

	/**
	 * Returns the list field itself, null until setChilds runs.
	 */
	public List<SelfpayPendingDetailChildRes> getChilds() {
		return childs;
	}

	public void setChilds(List<SelfpayPendingDetailChildRes> childs) {
		this.childs = childs;
	}

}
