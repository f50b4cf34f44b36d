/*
 * One page of registration orders with its pageIndex; list holds RegisterListRes rows and is null
 * until set.
 */
package com.wellebex.netbus.v1.response.register;

import java.util.List;

/**
 * 挂号单分页
 */
public class RegisterPageListRes {

	private int pageIndex;
	private List<RegisterListRes> list;

	public int getPageIndex() { return pageIndex; }
	public void setPageIndex(int pageIndex) { this.pageIndex = pageIndex; }
	public List<RegisterListRes> getList() { return list; }
	public void setList(List<RegisterListRes> list) { this.list = list; }
}
