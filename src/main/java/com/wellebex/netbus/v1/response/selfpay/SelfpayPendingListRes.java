/*
 * Holds one page of pending self-pay records: the page number and the SelfpayPendingRes entries.
 * list stays null until setList is called.
 */
package com.wellebex.netbus.v1.response.selfpay;

import java.util.List;

public class SelfpayPendingListRes {
	private int pageIndex;
	private List<SelfpayPendingRes> list;

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public List<SelfpayPendingRes> getList() {
		return list;
	}

	public void setList(List<SelfpayPendingRes> list) {
		this.list = list;
	}
}
