/*
 * Carries only a new accessToken, with no refresh token or user id.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * 刷新凭证结果
 */
public class RefreshTokenRes {

	private String accessToken;

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
}
