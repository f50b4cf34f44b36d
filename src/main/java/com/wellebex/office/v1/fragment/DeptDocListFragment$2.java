/*
 * Receives the department's clinic date reply. It stores the reply object on the fragment, or null
 * on failure, and then builds the filter spinners, which also starts the first schedule load. A
 * null reply leaves only the all-dates entry in the date spinner.
 */
package com.wellebex.office.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosClinicDateRes;

import java.util.List;

class DeptDocListFragment$2 implements IHttpRequestListener<HosClinicDateRes> {
	
	final DeptDocListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{9132, 9133, 9134});
	}
	
	DeptDocListFragment$2(DeptDocListFragment fragment)
	{
	 super();
	 this.fragment = fragment;
	}

    public void onSuccess(HosClinicDateRes apiData,
            List<HosClinicDateRes> apiDataArray, String msg) {
        DeptDocListFragment.access$3(fragment, apiData);
        DeptDocListFragment.access$22(fragment);
    }

	@Override
    public void onFail(String responseCode, String msg) {
        DeptDocListFragment.access$3(fragment, null);
        DeptDocListFragment.access$22(fragment);
    }
}
