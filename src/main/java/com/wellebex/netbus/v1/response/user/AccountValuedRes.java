/*
 * Wraps the account value returned by an open-or-check account request, together with the security
 * questions for that account.
 */
package com.wellebex.netbus.v1.response.user;

import java.util.List;

/**
 * 判断是否开通或者开通账号的返回值
 */
public class AccountValuedRes {

	/**
	 * @desc 健康卡号
	 */
	private String accountValue;
	
	/**
	 * Null until setSecuQsList is called.
	 */
	private List<SecurityQuestionRes> secuQsList;

	public String getAccountValue() {
		return accountValue;
	}

	public void setAccountValue(String accountValue) {
		this.accountValue = accountValue;
	}

	public List<SecurityQuestionRes> getSecuQsList() {
		return secuQsList;
	}

	public void setSecuQsList(List<SecurityQuestionRes> secuQsList) {
		this.secuQsList = secuQsList;
	}
	
}
