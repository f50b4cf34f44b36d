/*
 * Holds only the doctors on one page; unlike the expert page, it carries no page number or total.
 */
package com.wellebex.netbus.v1.response.hos;

import java.util.List;

/**
 * 医生分页列表（本页的医生）
 */
public class HosDoctorListPageRes {

	private List<HosDoctorListPageDocRes> list;

	public List<HosDoctorListPageDocRes> getList() {
		return list;
	}

	public void setList(List<HosDoctorListPageDocRes> list) {
		this.list = list;
	}
}
