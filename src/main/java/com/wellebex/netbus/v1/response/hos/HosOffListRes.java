/*
 * Department list row; depSectionid is a boxed Long, so it can be null.
 */
package com.wellebex.netbus.v1.response.hos;

/**
 * 科室
 */
public class HosOffListRes {

	public Long depSectionid;
	public String depSectionName;
}
