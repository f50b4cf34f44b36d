/*
 * Enumerates the area data sets; getCurrentType always returns the constant name "CHINA".
 */
package com.wellebex.transact.v1.enums;

/**
 * 地区数据集，每个数据集一张以其名称为名的地区表
 */
public enum AreaType {
	CHINA;

	/** 本应用所用数据集的表名 */
	public static String getCurrentType() {
		return CHINA.name();
	}
}
