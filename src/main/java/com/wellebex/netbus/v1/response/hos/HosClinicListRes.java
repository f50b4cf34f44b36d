/*
 * One department that can be registered: its numeric id and its name, in public fields.
 */
package com.wellebex.netbus.v1.response.hos;

/**
 * 可挂号的科室
 */
public class HosClinicListRes {
	public long depSectionid;
	public String depSectionName;
}
