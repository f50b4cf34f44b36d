/*
 * Wraps the push switch and derives the string code that is sent for it.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * 用户推送设置
 */
public class UserSetRes {

	private boolean push;

	public boolean isPush() {
		return push;
	}

	public void setPush(boolean push) {
		this.push = push;
	}

	/** "0" 为开启 */
	public String getSetVaule() {
		// push false gives "1", and no third value is possible.
		return push ? "0" : "1";
	}
}
