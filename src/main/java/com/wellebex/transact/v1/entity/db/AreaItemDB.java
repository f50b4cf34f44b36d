/*
 * ORMLite entity for one area row, which links to its parent through parentCode; toString yields
 * the code-and-name pair.
 */
package com.wellebex.transact.v1.entity.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 地区（省、市、区）
 */
@DatabaseTable
public class AreaItemDB {

	@DatabaseField
	private String areaCode;
	@DatabaseField
	private String areaName;
	@DatabaseField
	private String parentCode;

	public String getAreaCode() {
		return areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	/** 省的上级编码记为 "0"，null 即取省 */
	public void setParentCode(String parentCode) {
		// A null parent is stored as "0", so every row saved through this setter has a non-null
		// parent code to query by.
		this.parentCode = parentCode == null ? "0" : parentCode;
	}

	/** 滚轮的 "编码,名称" */
	@Override
	public String toString() {
		// An entry without a code renders as an empty string rather than "null,null"; otherwise
		// code "A1" and name "North" give "A1,North".
		return areaCode == null ? "" : areaCode + "," + areaName;
	}
}
