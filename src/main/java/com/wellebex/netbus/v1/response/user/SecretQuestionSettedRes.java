/*
 * Single flag read through isSetted, false until setSetted(true) runs.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * 是否已设置安全问题
 */
public class SecretQuestionSettedRes {
	private boolean setted;

	public boolean isSetted() {
		return setted;
	}

	public void setSetted(boolean setted) {
		this.setted = setted;
	}
}
