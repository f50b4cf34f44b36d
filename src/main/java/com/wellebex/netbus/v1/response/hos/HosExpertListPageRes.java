/*
 * One page of expert doctors, with the page number and total count the server reports. It reuses
 * the doctor row class of the plain doctor page.
 */
package com.wellebex.netbus.v1.response.hos;

import java.util.List;

/**
 * 专家医生分页
 */
public class HosExpertListPageRes {

	private int pageIndex;
	private int total;
	private List<HosDoctorListPageDocRes> list;

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<HosDoctorListPageDocRes> getList() {
		return list;
	}

	public void setList(List<HosDoctorListPageDocRes> list) {
		this.list = list;
	}
}
