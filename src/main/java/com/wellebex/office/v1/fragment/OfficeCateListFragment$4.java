package com.wellebex.office.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosOffCategoryRes;

import java.util.List;

/**
 * Handler for the parent category request; results go to doSuccessEvent or doFailEvent through the
 * accessors.
 */
class OfficeCateListFragment$4 implements IHttpRequestListener{

	final OfficeCateListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{901, 902, 903});
	}

	OfficeCateListFragment$4(OfficeCateListFragment fragment)
	{
		this.fragment = fragment;
	}

    /**
     * Typed overload; the raw interface calls the untyped onSuccess below.
     */
    native public void onSuccess(HosOffCategoryRes apiData,
            List<HosOffCategoryRes> apiDataArray, String msg);

	@Override
    native public void onSuccess(Object apiData, List apiDataArray, String msg);

	@Override
    native public void onFail(String responseCode, String msg);

    
}
