/*
 * In-hospital navigation requests. The two fixed methods post to "navi" with an area or building
 * id. request builds the same hosId body from a string map and takes the service and sub name from
 * an "a/b" action string.
 */
package com.wellebex.netbus.v1.request;

import android.content.Context;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.hos.HosNaviFloorRes;
import com.wellebex.netbus.v1.response.hos.HosNaviInnerRes;

import java.util.Map;

/**
 * 院内导航接口（service "navi"），请求体带当前医院 hosId
 */
public class NaviRequestManager extends BaseRequestManager {

	/** 院区平面图与建筑 */
	public static void getInnerGraph(Context context, long areaId, IHttpRequestListener<HosNaviInnerRes> listener) {
		restPost(context, "navi", "inner", HosRequestManager.hosParam().put("areaId", areaId), true, listener,
				HosNaviInnerRes.class);
	}

	/** 建筑的楼层 */
	public static void getFloorList(Context context, long buildId, IHttpRequestListener<HosNaviFloorRes> listener) {
		restPost(context, "navi", "floors", HosRequestManager.hosParam().put("buildId", buildId), true, listener,
				HosNaviFloorRes.class);
	}

	/** 按 action "service/sub" 发请求，params 加入请求体 */
	public static <T> void request(Context context, String action, Map<String, String> params, Class<T> bean,
			IHttpRequestListener<T> listener) {
		BaseJSONObject param = HosRequestManager.hosParam();
		// Each entry is put into the body with its string value, after hosId.
		for (Map.Entry<String, String> e : params.entrySet()) {
			param.put(e.getKey(), e.getValue());
		}
		// action must contain a slash: "navi/floors" gives service "navi" and sub "floors".
		// Anything after a second slash is ignored, and an action with no slash throws
		// ArrayIndexOutOfBoundsException.
		String[] path = action.split("/");
		restPost(context, path[0], path[1], param, true, listener, bean);
	}
}
