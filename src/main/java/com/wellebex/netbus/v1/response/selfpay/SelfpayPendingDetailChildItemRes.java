/*
 * Bean for one pending self-pay line: an item name and its self-paid cost, which stay null and 0.0
 * until they are set.
 */
package com.wellebex.netbus.v1.response.selfpay;

/** 待缴费明细项 */
public class SelfpayPendingDetailChildItemRes {
	private String itemName;
	private double selfCost;

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public double getSelfCost() {
		return selfCost;
	}

	public void setSelfCost(double selfCost) {
		this.selfCost = selfCost;
	}
}
