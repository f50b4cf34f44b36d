/*
 * Receives the doctor title reply and moves setup to its next step. On success it stores the
 * reply's list on the fragment, or an empty list when no array came back; on failure it stores an
 * empty list. Either way it then starts the clinic date request, so the titles are in place before
 * the date request begins.
 */
package com.wellebex.office.v1.fragment;

import com.ali.fixHelper;
import java.util.ArrayList;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosDoctorTitleRes;

import java.util.List;

class DeptDocListFragment$1 implements IHttpRequestListener<HosDoctorTitleRes> {
	
	final DeptDocListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{9187, 9188, 9189});
	}
	
	DeptDocListFragment$1(DeptDocListFragment fragment)
	{
	 super();
	 this.fragment = fragment;
	}

    public void onSuccess(HosDoctorTitleRes apiData,
            List<HosDoctorTitleRes> apiDataArray, String msg) {
        DeptDocListFragment.access$0(fragment, apiDataArray == null ? new ArrayList<HosDoctorTitleRes>() : apiDataArray);
        DeptDocListFragment.access$1(fragment);
    }

	@Override
    public void onFail(String responseCode, String msg) {
        DeptDocListFragment.access$0(fragment, new ArrayList<HosDoctorTitleRes>());
        DeptDocListFragment.access$1(fragment);
    }
}
