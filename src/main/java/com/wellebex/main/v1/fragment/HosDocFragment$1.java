/*
 * Receives the first page of hospital doctors for HosDocFragment. It wraps each entry in a
 * DoctorItemDB, loads the list into the horizontal adapter, and shows the section only when at
 * least one doctor came back.
 */
package com.wellebex.main.v1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.main.v1.entity.db.DoctorItemDB;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosDoctorListPageDocRes;
import com.wellebex.netbus.v1.response.hos.HosDoctorListPageRes;

import java.util.ArrayList;
import java.util.List;

class HosDocFragment$1 implements IHttpRequestListener<HosDoctorListPageRes>{
	
	static {
		fixHelper.fixfunc(new int[]{2777, 2778, 2779});
	}
	
	HosDocFragment$1(HosDocFragment hosDocFragment){this.hosDocFragment = hosDocFragment;}
	final HosDocFragment hosDocFragment;


	// 取不到医生时不显示这一栏
	@Override
	public void onFail(String errorCode, String msg) {
		HosDocFragment.access$1(hosDocFragment).setVisibility(View.GONE);
	}
	
	public void onSuccess(HosDoctorListPageRes hosDoctorList,
			List<HosDoctorListPageRes> hosDoctorListPageResList, String msg) {
		// Starts from an empty list, so a null response or null inner list still reaches the
		// adapter, clearing earlier items, and then hides the container.
		List<DoctorItemDB> doctors = new ArrayList<DoctorItemDB>();
		if (hosDoctorList != null && hosDoctorList.getList() != null) {
			for (HosDoctorListPageDocRes doc : hosDoctorList.getList()) {
				doctors.add(new DoctorItemDB(doc));
			}
		}
		HosDocFragment.access$0(hosDocFragment).setItemList(doctors);
		HosDocFragment.access$1(hosDocFragment).setVisibility(doctors.isEmpty() ? View.GONE : View.VISIBLE);
	}
}
