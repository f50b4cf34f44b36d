/*
 * Department category bean with private fields and getter/setter pairs; categoryId is a primitive
 * long, so an unset id reads as 0.
 */
package com.wellebex.netbus.v1.response.hos;

/**
 * 科室分类
 */
public class HosOffCategoryRes {

	private long categoryId;
	private String categoryName;

	public long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
}
