/*
 * Plain holder of a search result's name and address, read through getters.
 */
package com.wellebex.netbus.v1.response;

/**
 * 搜索结果项的基类：名称与说明（医院结果即此类）
 */
public class RespBasicData {

	public String name;
	public String address;

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}
}
