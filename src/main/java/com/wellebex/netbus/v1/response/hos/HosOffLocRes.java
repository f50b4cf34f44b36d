/*
 * Location group: sectionName together with its HosOffLocDetail items.
 */
package com.wellebex.netbus.v1.response.hos;

import java.util.List;

/**
 * 院内地点一组（按建筑）
 */
public class HosOffLocRes {

	public String sectionName;
	public List<HosOffLocDetail> items;

	/**
	 * Throws if items is null or if position lies outside 0..size-1.
	 */
	public HosOffLocDetail getItem(int position) {
		return items.get(position);
	}
}
