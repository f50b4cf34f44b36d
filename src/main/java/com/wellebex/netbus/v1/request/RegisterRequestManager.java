/*
 * Drives the appointment-registration calls on the register service. A caller can read the notice
 * and check eligibility for a regType, list departments for an area, submit an order, and then
 * read, page, cancel or delete registrations by regId. Every call posts a JSON body via restPost
 * with user headers and hands the parsed result to the listener. Nothing is kept between calls, so
 * the caller decides the order of steps.
 */
package com.wellebex.netbus.v1.request;

import android.content.Context;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.hos.HosClinicListRes;
import com.wellebex.netbus.v1.response.register.RegisterDetailRes;
import com.wellebex.netbus.v1.response.register.RegisterPageListRes;
import com.wellebex.netbus.v1.response.system.AppointNoticeRes;

/**
 * 预约挂号接口（service "register"）
 */
public class RegisterRequestManager extends BaseRequestManager {

	private static final String SERVICE = "register";

	public static void getNotice(Context context, int regType, IHttpRequestListener<AppointNoticeRes> listener) {
		restPost(context, SERVICE, "notice", new BaseJSONObject().put("regType", regType), true, listener, AppointNoticeRes.class);
	}

	public static void checkRegister(Context context, int regType, IHttpRequestListener<Boolean> listener) {
		restPost(context, SERVICE, "check", new BaseJSONObject().put("regType", regType), true, listener, Boolean.class);
	}

	public static void getDeptList(Context context, long areaId, IHttpRequestListener<HosClinicListRes> listener) {
		restPost(context, SERVICE, "deptList", new BaseJSONObject().put("areaId", areaId), true, listener, HosClinicListRes.class);
	}

	public static void submit(Context context, BaseJSONObject order, IHttpRequestListener<RegisterDetailRes> listener) {
		// The order body is sent exactly as the caller built it; no fields are added or checked
		// here.
		restPost(context, SERVICE, "submit", order, true, listener, RegisterDetailRes.class);
	}

	public static void getDetail(Context context, long regId, IHttpRequestListener<RegisterDetailRes> listener) {
		restPost(context, SERVICE, "detail", new BaseJSONObject().put("regId", regId), true, listener, RegisterDetailRes.class);
	}

	public static void getList(Context context, long patId, int pageIndex, int pageSize, IHttpRequestListener<RegisterPageListRes> listener) {
		// pageIndex and pageSize are passed on unchanged, so page numbering starts wherever the
		// server starts it.
		restPost(context, SERVICE, "list", new BaseJSONObject().put("patId", patId).put("pageIndex", pageIndex)
				.put("pageSize", pageSize), true, listener, RegisterPageListRes.class);
	}

	public static void cancel(Context context, long regId, String reason, IHttpRequestListener<Boolean> listener) {
		// cancel sends a reason along with regId; delete below sends only regId.
		restPost(context, SERVICE, "cancel", new BaseJSONObject().put("regId", regId).put("reason", reason), true,
				listener, Boolean.class);
	}

	public static void delete(Context context, long regId, IHttpRequestListener<Boolean> listener) {
		restPost(context, SERVICE, "delete", new BaseJSONObject().put("regId", regId), true, listener, Boolean.class);
	}
}
