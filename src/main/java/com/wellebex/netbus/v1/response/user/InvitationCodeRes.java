/*
 * Carries one invitation code string, with plain get and set.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * 邀请码信息的返回值
 */
public class InvitationCodeRes {
	
	private String invitedCode;

	public String getInvitedCode() {
		return invitedCode;
	}

	public void setInvitedCode(String invitedCode) {
		this.invitedCode = invitedCode;
	}
	
}
