/*
 * Bean filled from the anonymous login response, carrying the user id, the token pair and unicode.
 * Every field is null until its setter runs.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * 匿名登录结果
 */
public class AnonymousUserRes {

	private String usId;
	private String accessToken;
	private String refreshToken;
	/**
	 * SingleUserRes has no matching unicode field.
	 */
	private String unicode;

	public String getUsId() {
		return usId;
	}

	public void setUsId(String usId) {
		this.usId = usId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public String getUnicode() {
		return unicode;
	}

	public void setUnicode(String unicode) {
		this.unicode = unicode;
	}
}
