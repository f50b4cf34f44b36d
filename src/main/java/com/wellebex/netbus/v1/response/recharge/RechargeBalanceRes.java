/*
 * Holds a single balance as a double, which defaults to 0.0 if omitted.
 */
package com.wellebex.netbus.v1.response.recharge;

/**
 * 就诊卡余额
 */
public class RechargeBalanceRes {

	private double balance;

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}
}
