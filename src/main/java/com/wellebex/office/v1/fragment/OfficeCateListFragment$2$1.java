/*
 * Handles the office list reply for the selected category. Success stops the refresh indicator,
 * caches the list (an empty list when none came back) under the current parent position and shows
 * it. Failure stops the indicator and shows the server message in a short toast, caching nothing,
 * so the next selection of that category asks again.
 */
package com.wellebex.office.v1.fragment;

import com.ali.fixHelper;
import android.widget.Toast;
import java.util.ArrayList;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosOffListRes;

import java.util.List;

class OfficeCateListFragment$2$1 implements IHttpRequestListener<HosOffListRes> {
	final OfficeCateListFragment parent;

	static {
		fixHelper.fixfunc(new int[]{8677, 8678, 8679});
	}
	
	OfficeCateListFragment$2$1(OfficeCateListFragment parent)
	{
		this.parent = parent;
	}
	
    public void onSuccess(HosOffListRes apiData,
            List<HosOffListRes> apiDataArray, String msg) {
        OfficeCateListFragment.access$4(parent).stopRefreshing();
        List<HosOffListRes> list = apiDataArray == null ? new ArrayList<HosOffListRes>() : apiDataArray;
        OfficeCateListFragment.access$3(parent).put(OfficeCateListFragment.access$0(parent), list);
        OfficeCateListFragment.access$2(parent).setItemList(list);
    }


	@Override
    public void onFail(String responseCode, String msg) {
        OfficeCateListFragment.access$4(parent).stopRefreshing();
        Toast.makeText(OfficeCateListFragment.access$6(parent), msg, Toast.LENGTH_SHORT).show();
    }
}
