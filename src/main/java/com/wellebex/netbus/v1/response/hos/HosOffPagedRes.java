/*
 * Paged department result; total is stored apart from list, so it need not equal list.size().
 */
package com.wellebex.netbus.v1.response.hos;

import java.util.List;

/**
 * 科室分页
 */
public class HosOffPagedRes {

	private int total;
	private List<HosOffListRes> list;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<HosOffListRes> getList() {
		return list;
	}

	public void setList(List<HosOffListRes> list) {
		this.list = list;
	}
}
