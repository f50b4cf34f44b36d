package com.wellebex.office.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosGeneralSchListPageRes;

import java.util.List;

/**
 * Response handler for a schedule page request, created by getHttpRequestListener with the
 * isRefresh flag.
 */
class DeptDocListFragment$9 implements IHttpRequestListener{
	final DeptDocListFragment fragment;
	
	/**
	 * Fixed when the listener is created, so one listener instance always handles either a refresh
	 * or a page append.
	 */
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
	native public void onFail(String responseCode, String msg);

	/**
	 * Typed overload; the raw interface calls the Object version below.
	 */
	native public void onSuccess(HosGeneralSchListPageRes apiData, List<HosGeneralSchListPageRes> apiDataArray, String msg);

	@Override
	native public void onSuccess(Object apiData, List apiDataArray, String msg);
	
}
