package com.wellebex.main.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosDoctorListPageRes;

import java.util.List;

/**
 * Listener for the doctor list request; holds the fragment strongly until the callback arrives.
 */
class HosDocFragment$1 implements IHttpRequestListener{
	
	static {
		fixHelper.fixfunc(new int[]{2777, 2778, 2779});
	}
	
	HosDocFragment$1(HosDocFragment hosDocFragment){this.hosDocFragment = hosDocFragment;}
	final HosDocFragment hosDocFragment;


	@Override
	public native void onFail(String errorCode, String msg);
	
	public native void onSuccess(HosDoctorListPageRes hosDoctorList,
			List<HosDoctorListPageRes> hosDoctorListPageResList, String msg);

	/**
	 * Generic overload required by the interface; the typed overload takes HosDoctorListPageRes.
	 */
	@Override
	public native void onSuccess(Object res, List resList, String msg);
}
