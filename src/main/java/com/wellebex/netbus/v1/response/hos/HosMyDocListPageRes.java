/*
 * One page of followed doctors: the page number and the HosMyDocListRes rows on it.
 */
package com.wellebex.netbus.v1.response.hos;

import java.util.List;

/**
 * 关注医生分页
 */
public class HosMyDocListPageRes {

	private int pageIndex;
	private List<HosMyDocListRes> list;

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public List<HosMyDocListRes> getList() {
		return list;
	}

	public void setList(List<HosMyDocListRes> list) {
		this.list = list;
	}
}
