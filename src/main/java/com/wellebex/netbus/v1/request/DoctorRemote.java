/*
 * Doctor-related requests go through one shared instance. Each public method builds a body with
 * param or HosRequestManager.hosParam, so every request carries the current hosId. The body then
 * goes to the private post helper. post always uses the application context from Ioc, so callers
 * never supply a Context. The service and sub name are chosen per method; the area list goes to
 * the "hos" service rather than "doctor".
 */
package com.wellebex.netbus.v1.request;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.core.app.Ioc;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.hos.HosAreaListRes;
import com.wellebex.netbus.v1.response.hos.HosClinicDateRes;
import com.wellebex.netbus.v1.response.hos.HosClinicListRes;
import com.wellebex.netbus.v1.response.hos.HosDocDetailRes;
import com.wellebex.netbus.v1.response.hos.HosDocFollowRes;
import com.wellebex.netbus.v1.response.hos.HosDocIntroRes;
import com.wellebex.netbus.v1.response.hos.HosDocShareRes;
import com.wellebex.netbus.v1.response.hos.HosMyDocListPageRes;
import com.wellebex.netbus.v1.response.schedule.ScheduleListRes;
import com.wellebex.netbus.v1.response.schedule.SourceListRes;

/**
 * 医生相关接口（service "doctor"，院区为 "hos/areaList"），请求体带当前医院 hosId
 */
public class DoctorRemote extends BaseRequestManager {

	/**
	 * Created eagerly and holds no fields, so calls from different callers do not affect one
	 * another.
	 */
	private static final DoctorRemote INSTANCE = new DoctorRemote();

	public static DoctorRemote getInstance() {
		return INSTANCE;
	}

	/** type：1 预约（目前只有一种） */
	public void requestHosAreaList(int type, long docId, IHttpRequestListener<HosAreaListRes> listener) {
		post("hos", "areaList", param(docId).put("type", type), listener, HosAreaListRes.class);
	}

	public void requestHosClinicDateList(int type, long docId, long areaId,
			IHttpRequestListener<HosClinicDateRes> listener) {
		post("doctor", "clinicDate", param(docId).put("type", type).put("areaId", areaId), listener,
				HosClinicDateRes.class);
	}

	public void requestDocShareInfo(long docId, IHttpRequestListener<HosDocShareRes> listener) {
		post("doctor", "share", param(docId), listener, HosDocShareRes.class);
	}

	public void requestDocDetail(long docId, IHttpRequestListener<HosDocDetailRes> listener) {
		post("doctor", "detail", param(docId), listener, HosDocDetailRes.class);
	}

	public void requestDocIntro(long docId, IHttpRequestListener<HosDocIntroRes> listener) {
		post("doctor", "intro", param(docId), listener, HosDocIntroRes.class);
	}

	/** 关注状态；follow 为 null 时只查询，true 关注，false 取消关注 */
	public void requestDocFollow(long docId, Boolean follow, IHttpRequestListener<HosDocFollowRes> listener) {
		// Chooses the sub name from follow: null gives "followState", Boolean.TRUE gives "follow"
		// and Boolean.FALSE gives "unfollow". The null test runs first, so the unboxing in the
		// second branch never sees null.
		post("doctor", follow == null ? "followState" : follow ? "follow" : "unfollow", param(docId), listener,
				HosDocFollowRes.class);
	}

	/** 医生出诊的门诊（科室） */
	public void requestDocClinicList(long docId, IHttpRequestListener<HosClinicListRes> listener) {
		post("doctor", "clinicList", param(docId), listener, HosClinicListRes.class);
	}

	/** 排班：areaId、clinicId 为 0，date 为空时不限 */
	public void requestDocSchList(long docId, long areaId, long clinicId, String date,
			IHttpRequestListener<ScheduleListRes> listener) {
		// areaId and clinicId are sent even when 0, and date is always put. The "no limit" cases
		// therefore rest on the values themselves, not on leaving keys out.
		post("doctor", "schedule", param(docId).put("areaId", areaId).put("clinicId", clinicId).put("date", date),
				listener, ScheduleListRes.class);
	}

	/** 当前用户关注的医生，每页 20 条 */
	public void requestMyDocList(int pageIndex, IHttpRequestListener<HosMyDocListPageRes> listener) {
		// No docId here: the body holds only hosId and paging. The page size is fixed at 20, and
		// pageIndex is passed through unchanged.
		post("doctor", "myList", HosRequestManager.hosParam().put("pageIndex", pageIndex).put("pageSize", 20), listener,
				HosMyDocListPageRes.class);
	}

	public void requestSourceList(long schId, IHttpRequestListener<SourceListRes> listener) {
		post("doctor", "source", HosRequestManager.hosParam().put("schId", schId), listener, SourceListRes.class);
	}

	/**
	 * Builds a fresh body on each call, hosId plus docId, so the keys callers chain on never carry
	 * over into another request.
	 */
	private static BaseJSONObject param(long docId) {
		return HosRequestManager.hosParam().put("docId", docId);
	}

	private static <T> void post(String service, String sub, BaseJSONObject param, IHttpRequestListener<T> listener,
			Class<?> bean) {
		// Uses the application context from Ioc rather than a caller's Context, and hands bean on
		// so the result reaches listener parsed as that class.
		restPost(Ioc.getIoc().getApplication(), service, sub, param, true, listener, bean);
	}
}
