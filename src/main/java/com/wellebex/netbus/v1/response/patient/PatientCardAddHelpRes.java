/*
 * Holds one url for the card-binding help page, with a getter and setter.
 */
package com.wellebex.netbus.v1.response.patient;

/**
 * 绑卡帮助页
 */
public class PatientCardAddHelpRes {

	private String url;

	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
}
