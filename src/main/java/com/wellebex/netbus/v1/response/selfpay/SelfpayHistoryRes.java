/*
 * Paid bill record bean with getter/setter pairs; list rows and the detail view share this type,
 * so items can be null for a row that carries no detail.
 */
package com.wellebex.netbus.v1.response.selfpay;

import java.util.List;

/** 已缴费记录：订单、时间、金额(元)、支付方式；详情带缴费项目 */
public class SelfpayHistoryRes {
	/**
	 * orderId and costId are primitive longs and default to 0 when absent.
	 */
	private long orderId;
	private long costId;
	private String orderTrade;
	private String tradeTime;
	/**
	 * Amount in yuan as a binary double, so format it to fixed decimals for display to hide
	 * rounding tails.
	 */
	private double amount;
	private String payName;
	/**
	 * Reuses SelfpayPendingDetailChildItemRes, so any change to that type also changes the items
	 * of this record.
	 */
	private List<SelfpayPendingDetailChildItemRes> items;

	public long getOrderId() {
		return orderId;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public long getCostId() {
		return costId;
	}

	public void setCostId(long costId) {
		this.costId = costId;
	}

	public String getOrderTrade() {
		return orderTrade;
	}

	public void setOrderTrade(String orderTrade) {
		this.orderTrade = orderTrade;
	}

	public String getTradeTime() {
		return tradeTime;
	}

	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getPayName() {
		return payName;
	}

	public void setPayName(String payName) {
		this.payName = payName;
	}

	public List<SelfpayPendingDetailChildItemRes> getItems() {
		return items;
	}

	public void setItems(List<SelfpayPendingDetailChildItemRes> items) {
		this.items = items;
	}
}
