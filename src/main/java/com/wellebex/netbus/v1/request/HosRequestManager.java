/*
 * Static wrappers for the "hos" service. Each builds its body from hosParam, which reads the
 * current hosId at call time, then adds the method's filters and paging and posts to the matching
 * sub name. hosParam is package-visible and is also used by the doctor, navigation, search and
 * message requests in this package. Every body those classes send therefore starts with hosId.
 */
package com.wellebex.netbus.v1.request;

import android.content.Context;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.hos.HosAreaListRes;
import com.wellebex.netbus.v1.response.hos.HosClinicDateRes;
import com.wellebex.netbus.v1.response.hos.HosGeneralSchListPageRes;
import com.wellebex.netbus.v1.response.hos.HosDoctorTitleRes;
import com.wellebex.netbus.v1.response.hos.HosExpertListPageRes;
import com.wellebex.netbus.v1.response.hos.HosIntroDetailRes;
import com.wellebex.netbus.v1.response.hos.HosOffCategoryRes;
import com.wellebex.netbus.v1.response.hos.HosOffDetailRes;
import com.wellebex.netbus.v1.response.hos.HosOffListRes;
import com.wellebex.netbus.v1.response.hos.HosOffPagedRes;

/**
 * 医院信息接口（service "hos"）：简介、院区、科室分类与科室，请求体带当前医院 hosId
 */
public class HosRequestManager extends BaseRequestManager {

	private static final String SERVICE = "hos";

	/** 医院简介 */
	public static void getHosIntro(Context context, IHttpRequestListener<HosIntroDetailRes> listener) {
		restPost(context, SERVICE, "detail", hosParam(), true, listener, HosIntroDetailRes.class);
	}

	/** 院区列表；docId>0 时只列该医生出诊的院区 */
	public static void getHosAreaList(Context context, long docId, IHttpRequestListener<HosAreaListRes> listener) {
		// docId is always sent. A caller that wants every area passes 0, which the comment above
		// treats as no doctor filter.
		restPost(context, SERVICE, "areaList", hosParam().put("docId", docId), true, listener, HosAreaListRes.class);
	}

	/** 科室分类列表 */
	public static void getOffCategoryList(Context context, IHttpRequestListener<HosOffCategoryRes> listener) {
		restPost(context, SERVICE, "deptCategory", hosParam(), true, listener, HosOffCategoryRes.class);
	}

	/** 某分类下、某院区（0 为全部）的科室列表 */
	public static void getOffList(Context context, long categoryId, long hosAreaId,
			IHttpRequestListener<HosOffListRes> listener) {
		// Shares the "deptList" sub name with getOffPagedList. This form sends categoryId, adds no
		// paging keys and parses HosOffListRes.
		restPost(context, SERVICE, "deptList", hosParam().put("categoryId", categoryId).put("areaId", hosAreaId),
				true, listener, HosOffListRes.class);
	}

	/** 某院区（0 为全部）的科室分页 */
	public static void getOffPagedList(Context context, long hosAreaId, int pageIndex, int pageSize,
			IHttpRequestListener<HosOffPagedRes> listener) {
		// Uses the same "deptList" sub name as getOffList, but sends no categoryId, adds pageIndex
		// and pageSize, and parses HosOffPagedRes instead.
		restPost(context, SERVICE, "deptList", hosParam().put("areaId", hosAreaId).put("pageIndex", pageIndex)
				.put("pageSize", pageSize), true, listener, HosOffPagedRes.class);
	}

	/** 科室简介 */
	public static void getOffDetail(Context context, long deptId, IHttpRequestListener<HosOffDetailRes> listener) {
		restPost(context, SERVICE, "deptInfo", hosParam().put("deptId", deptId), true, listener,
				HosOffDetailRes.class);
	}

	/** 医生职称列表 */
	public static void getDoctorTitleList(Context context, IHttpRequestListener<HosDoctorTitleRes> listener) {
		restPost(context, SERVICE, "docTitle", hosParam(), true, listener, HosDoctorTitleRes.class);
	}

	/** 专家医生分页：deptId、areaId 为 0、title 为空时不限 */
	public static void getExpertList(Context context, long deptId, long areaId, String title, int pageIndex,
			int pageSize, IHttpRequestListener<HosExpertListPageRes> listener) {
		// Every filter key is sent on each call. The zero-id and empty-title "no limit" cases rely
		// on the values themselves, not on leaving keys out.
		restPost(context, SERVICE, "docList", hosParam().put("deptId", deptId).put("areaId", areaId)
				.put("title", title).put("pageIndex", pageIndex).put("pageSize", pageSize), true, listener,
				HosExpertListPageRes.class);
	}

	/** 科室排班的就诊日期 */
	public static void getDeptClinicDateList(Context context, long deptId, long areaId,
			IHttpRequestListener<HosClinicDateRes> listener) {
		restPost(context, SERVICE, "deptClinicDate", hosParam().put("deptId", deptId).put("areaId", areaId), true,
				listener, HosClinicDateRes.class);
	}

	/** 科室排班分页：areaId 0、date/title 为空、schType 为 null 时不限 */
	public static void getDeptSchedule(Context context, long deptId, long areaId, String date, Integer schType,
			String title, int pageIndex, int pageSize, IHttpRequestListener<HosGeneralSchListPageRes> listener) {
		// schType is an Integer, so null can mean no type filter, as the comment above states. The
		// other filters follow the same zero-or-empty rule.
		restPost(context, SERVICE, "deptSchedule", hosParam().put("deptId", deptId).put("areaId", areaId)
				.put("date", date).put("schType", schType).put("title", title).put("pageIndex", pageIndex)
				.put("pageSize", pageSize), true, listener, HosGeneralSchListPageRes.class);
	}

	/**
	 * Returns a new object on each call, so callers can chain puts onto it without affecting other
	 * requests. The hosId is read from WellebexServerManager at that moment, so a change of
	 * hospital applies to the next body built.
	 */
	static BaseJSONObject hosParam() {
		BaseJSONObject param = new BaseJSONObject();
		param.put("hosId", WellebexServerManager.getWellebexHosId());
		return param;
	}
}
