/*
 * Department search hit built on RespBasicData; it adds only deptId, with a getter.
 */
package com.wellebex.netbus.v1.response.main;

import com.wellebex.netbus.v1.response.RespBasicData;

/**
 * 科室搜索结果：name 为科室名，address 为科室简介
 */
public class DeptSearchRes extends RespBasicData {

	public long deptId;

	public long getDeptId() {
		return deptId;
	}
}
