/*
 * Holds the cust_num returned after signup, null until setCust_num runs.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * 注册结果
 */
public class UserSignupRes {
	private String cust_num;

	public String getCust_num() {
		return cust_num;
	}

	public void setCust_num(String cust_num) {
		this.cust_num = cust_num;
	}
}
