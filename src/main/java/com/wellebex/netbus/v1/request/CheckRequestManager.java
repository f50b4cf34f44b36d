/*
 * Static calls for the check reservation service. Each one builds a JSON body and passes it to
 * restPost with the "check" service, a sub path, the listener and the result class the listener is
 * typed with. Ids are sent as JSON numbers.
 */
package com.wellebex.netbus.v1.request;

import android.content.Context;

import org.json.JSONArray;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.checkreservation.CheckReservationConfirmRes;
import com.wellebex.netbus.v1.response.checkreservation.CheckReservationHisDetailRes;
import com.wellebex.netbus.v1.response.checkreservation.CheckReservationHisListRes;
import com.wellebex.netbus.v1.response.checkreservation.CheckReservationProjectListRes;
import com.wellebex.netbus.v1.response.checkreservation.CheckReservationSchedulingListRes;

import java.util.List;
import java.util.Map;

/**
 * 检查预约接口（service "check"）
 */
public class CheckRequestManager extends BaseRequestManager {

	private static final String SERVICE = "check";

	public static void getProjectList(Context context, long patId, long pcId, IHttpRequestListener<CheckReservationProjectListRes> listener) {
		restPost(context, SERVICE, "projects", new BaseJSONObject().put("patId", patId).put("pcId", pcId), true, listener,
				CheckReservationProjectListRes.class);
	}

	public static void getSchedulingList(Context context, List<Long> itemIds, IHttpRequestListener<CheckReservationSchedulingListRes> listener) {
		// The id list is wrapped into a JSON array in list order; for example, [3, 5] is sent as
		// "itemIds": [3,5].
		restPost(context, SERVICE, "schedules", new BaseJSONObject().put("itemIds", new JSONArray(itemIds)), true, listener,
				CheckReservationSchedulingListRes.class);
	}

	/** schs: 项目id -> 排班id */
	public static void reserve(Context context, long patId, long pcId, Map<Long, Long> schs, IHttpRequestListener<CheckReservationConfirmRes> listener) {
		// One object per map entry, in the map's iteration order. For example, {11=21} becomes
		// "schs": [{"itemId":11,"schId":21}], and an empty map sends an empty array.
		JSONArray list = new JSONArray();
		for (Map.Entry<Long, Long> e : schs.entrySet()) {
			list.put(new BaseJSONObject().put("itemId", e.getKey()).put("schId", e.getValue()));
		}
		restPost(context, SERVICE, "reserve", new BaseJSONObject().put("patId", patId).put("pcId", pcId).put("schs", list),
				true, listener, CheckReservationConfirmRes.class);
	}

	public static void getHisList(Context context, long patId, int pageIndex, int pageSize, IHttpRequestListener<CheckReservationHisListRes> listener) {
		// pageIndex and pageSize are passed through unchanged, with no range check here.
		restPost(context, SERVICE, "hisList", new BaseJSONObject().put("patId", patId).put("pageIndex", pageIndex)
				.put("pageSize", pageSize), true, listener, CheckReservationHisListRes.class);
	}

	public static void getHisDetail(Context context, long patId, long regId, IHttpRequestListener<CheckReservationHisDetailRes> listener) {
		restPost(context, SERVICE, "hisDetail", new BaseJSONObject().put("patId", patId).put("regId", regId), true, listener,
				CheckReservationHisDetailRes.class);
	}
}
