/*
 * Holds the address of the registration agreement page, null until set.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * 注册协议
 */
public class RegisterProRes {
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
