/*
 * Handles the category list reply, ending the progress indicator first on both outcomes. A missing
 * or empty category list shows the empty view; a non-empty list fills the parent list and selects
 * a category. A failure shows the failure view with a retry tap.
 */
package com.wellebex.office.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosOffCategoryRes;

import java.util.List;

class OfficeCateListFragment$4 implements IHttpRequestListener<HosOffCategoryRes> {

	final OfficeCateListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{901, 902, 903});
	}

	OfficeCateListFragment$4(OfficeCateListFragment fragment)
	{
		this.fragment = fragment;
	}

    public void onSuccess(HosOffCategoryRes apiData,
            List<HosOffCategoryRes> apiDataArray, String msg) {
        OfficeCateListFragment.access$11(fragment);
        if (apiDataArray == null || apiDataArray.isEmpty()) {
            OfficeCateListFragment.access$13(fragment, OfficeCateListFragment.access$12());
        } else {
            OfficeCateListFragment.access$10(fragment, apiDataArray);
        }
    }


	@Override
    public void onFail(String responseCode, String msg) {
        OfficeCateListFragment.access$11(fragment);
        OfficeCateListFragment.access$14(fragment);
    }

    
}
