/*
 * Single public counter that stays 0 when the response leaves it out.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * 邀请的人数
 */
public class InvitationNumRes {
	public int invatationNum;
}
