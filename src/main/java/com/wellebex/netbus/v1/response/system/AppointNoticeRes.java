/*
 * Public fields are read directly, and hosAreaLevel defaults to false.
 */
package com.wellebex.netbus.v1.response.system;

/**
 * 挂号须知：须知页面地址；hosAreaLevel 为 true 时挂号前先选院区
 */
public class AppointNoticeRes {
	public String noticeUrl;
	public boolean hosAreaLevel;
}
