/*
 * Department suggestion holding deptId, deptName and the district as text.
 */
package com.wellebex.netbus.v1.response.iguide;

/**
 * 推荐就诊的科室与其所在院区
 */
public class IguideDeptRes {
	public long deptId;
	public String deptName;
	public String district;
}
