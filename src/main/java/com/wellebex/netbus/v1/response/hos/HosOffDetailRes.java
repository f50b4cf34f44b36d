/*
 * Department intro holding an image address in picUrl and body text in content.
 */
package com.wellebex.netbus.v1.response.hos;

/**
 * 科室简介
 */
public class HosOffDetailRes {

	public String picUrl;
	public String content;
}
