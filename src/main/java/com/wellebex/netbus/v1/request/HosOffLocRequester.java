/*
 * Requester for the locations inside one area. The context and listener are fixed at construction,
 * setAreaId records the area, and sendRequest posts hosId plus that areaId.
 */
package com.wellebex.netbus.v1.request;

import android.content.Context;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.hos.HosOffLocRes;

/**
 * 院区内的地点列表（"navi/offLoc"），按建筑分组
 */
public class HosOffLocRequester extends BaseRequestManager {

	private final Context context;
	private final IHttpRequestListener<HosOffLocRes> listener;
	/**
	 * Kept as a String, unlike the long area ids used elsewhere; it stays null until setAreaId is
	 * called.
	 */
	private String areaId;

	public HosOffLocRequester(Context context, IHttpRequestListener<HosOffLocRes> listener) {
		this.context = context;
		this.listener = listener;
	}

	public HosOffLocRequester setAreaId(String areaId) {
		this.areaId = areaId;
		return this;
	}

	public void sendRequest() {
		restPost(context, "navi", "offLoc", HosRequestManager.hosParam().put("areaId", areaId), true, listener,
				HosOffLocRes.class);
	}
}
