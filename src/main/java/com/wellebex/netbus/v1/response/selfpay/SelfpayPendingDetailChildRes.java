/*
 * Carries one pending-payment record for the self-pay detail view: a cost id, an unpaid-fee id,
 * the fb1 string, a total and a list of line items, each stored and returned exactly as set.
 */
package com.wellebex.netbus.v1.response.selfpay;

import java.util.List;

public class SelfpayPendingDetailChildRes {

	/**
	 * @desc 费用id
	 */
	private long costId;

	/**
	 * @desc 未缴费记录标识
	 */
	private String accUnpaidFeeId;

	/**
	 * @desc 自助机未缴费信息类型
	 */
	private String fb1;

	/**
	 * @desc 合计
	 */
	private double totalCost;

	/**
	 * @desc 待缴费详情项
	 */
	private List<SelfpayPendingDetailChildItemRes> items;

	public long getCostId() {
		return costId;
	}

	public void setCostId(long costId) {
		this.costId = costId;
	}

	public String getAccUnpaidFeeId() {
		return accUnpaidFeeId;
	}

	public void setAccUnpaidFeeId(String accUnpaidFeeId) {
		this.accUnpaidFeeId = accUnpaidFeeId;
	}

	public String getFb1() {
		return fb1;
	}

	public void setFb1(String fb1) {
		this.fb1 = fb1;
	}

	/**
	 * A primitive double, so an unset total reads as 0.0 rather than null.
	 */
	public double getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(double totalCost) {
		this.totalCost = totalCost;
	}

	/**
	 * Returns the stored list reference itself, so a caller's edits show here; null until setItems
	 * runs.
	 */
	public List<SelfpayPendingDetailChildItemRes> getItems() {
		return items;
	}

	public void setItems(List<SelfpayPendingDetailChildItemRes> items) {
		this.items = items;
	}

}
