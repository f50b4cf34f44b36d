/*
 * One page of check-reservation history: the page number the server reports and the rows on that
 * page, each a CheckReservationHisItemRes.
 */
package com.wellebex.netbus.v1.response.checkreservation;

import java.util.List;

/**
 * 检查预约--预约记录分页
 */
public class CheckReservationHisListRes {

	private int pageIndex;
	private List<CheckReservationHisItemRes> list;

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public List<CheckReservationHisItemRes> getList() {
		return list;
	}

	public void setList(List<CheckReservationHisItemRes> list) {
		this.list = list;
	}
}
