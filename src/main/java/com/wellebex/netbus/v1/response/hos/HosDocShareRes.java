/*
 * Public-field bean with the title, text, link and image used when sharing a doctor.
 */
package com.wellebex.netbus.v1.response.hos;

/**
 * 医生分享内容
 */
public class HosDocShareRes {

	public String title;
	public String content;
	public String url;
	public String logo;
}
