/*
 * Single flag read through isOpen, false unless setOpen(true) runs.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * 安全问题开关
 */
public class SecretQuestionSwitchRes {
	private boolean open;

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}
}
