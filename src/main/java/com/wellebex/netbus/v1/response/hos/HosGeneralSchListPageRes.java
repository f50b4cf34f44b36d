/*
 * Public-field page of department schedule rows, with page number and total.
 */
package com.wellebex.netbus.v1.response.hos;

import java.util.List;

/**
 * 科室排班分页
 */
public class HosGeneralSchListPageRes {

	public int pageIndex;
	public int total;
	public List<HosGeneralSchListRes> list;
}
