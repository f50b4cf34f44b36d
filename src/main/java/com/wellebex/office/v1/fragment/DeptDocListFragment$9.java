/*
 * Handles one page of the department schedule reply. isRefresh is true for the first page, so that
 * page replaces the list rather than extending it. Both outcomes finish the list's load-more state
 * and turn the filter spinners back on after loadData turned them off.
 */
package com.wellebex.office.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.netbus.v1.response.hos.HosGeneralSchListRes;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosGeneralSchListPageRes;

import java.util.List;

class DeptDocListFragment$9 implements IHttpRequestListener<HosGeneralSchListPageRes> {
	final DeptDocListFragment fragment;
	
	private final boolean isRefresh;

	static {
		fixHelper.fixfunc(new int[]{5705, 5706, 5707});
	}

	DeptDocListFragment$9(DeptDocListFragment fragment, boolean isRefresh)
	{
	 super();
	 this.fragment = fragment;
	 this.isRefresh = isRefresh;
	}
	
	@Override
	public void onFail(String responseCode, String msg) {
		// A failure reports the list as not empty and with no further pages.
		DeptDocListFragment.access$10(fragment).loadMoreFinish(false, false);
		if (isRefresh) {
			DeptDocListFragment.access$2(fragment);
		} else {
			// doFailEvent turns the spinners back on for a refresh; a failed page append does it here
			DeptDocListFragment.access$24(fragment, true);
		}
	}

	@SuppressWarnings("unchecked")
	public void onSuccess(HosGeneralSchListPageRes apiData, List<HosGeneralSchListPageRes> apiDataArray, String msg) {
		PagedListDataModel<HosGeneralSchListRes> model = DeptDocListFragment.access$23(fragment);
		if (isRefresh) {
			// A first-page reply clears the old rows so that a filter change does not mix old and
			// new results.
			model.cleanList();
		}
		model.addItemList(apiData == null ? null : apiData.list);
		DeptDocListFragment.access$9(fragment).notifyDataSetChanged();
		// More pages remain while the loaded count is below the server total. With a total of 25
		// and pages of 10, sizes 10 and 20 report more and 25 reports none; a null reply always
		// reports none.
		boolean hasMore = apiData != null && model.getItemList().size() < apiData.total;
		DeptDocListFragment.access$10(fragment).loadMoreFinish(model.getItemList().isEmpty(), hasMore);
		DeptDocListFragment.access$4(fragment);
	}
	
}
