package com.wellebex.office.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosOffListRes;

import java.util.List;

/**
 * Handler for a child department request made from inside anonymous listener $2, which is why it
 * holds that listener rather than the fragment.
 */
class OfficeCateListFragment$2$1 implements IHttpRequestListener{
	final OfficeCateListFragment$2 parent;

	static {
		fixHelper.fixfunc(new int[]{8677, 8678, 8679});
	}
	
	OfficeCateListFragment$2$1(OfficeCateListFragment$2 parent)
	{
		this.parent = parent;
	}
	
    /**
     * Typed overload; the interface dispatches to the Object version below.
     */
    native public void onSuccess(HosOffListRes apiData,
            List<HosOffListRes> apiDataArray, String msg);

	@Override
    native public void onSuccess(Object apiData, List apiDataArray, String msg);

	@Override
    native public void onFail(String responseCode, String msg);
}
