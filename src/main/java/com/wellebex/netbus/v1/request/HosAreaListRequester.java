/*
 * Builder-style requester for the current hospital's area list. The context and listener are fixed
 * at construction, setCity optionally sets a filter, and sendRequest posts hosId plus city.
 */
package com.wellebex.netbus.v1.request;

import android.content.Context;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.hos.HosAreaListRes;

/**
 * 当前医院的院区列表（"hos/areaList"）
 */
public class HosAreaListRequester extends BaseRequestManager {

	private final Context context;
	private final IHttpRequestListener<HosAreaListRes> listener;
	private String city;

	public HosAreaListRequester(Context context, IHttpRequestListener<HosAreaListRes> listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * Returns this so calls can chain, e.g. new HosAreaListRequester(ctx,
	 * l).setCity(c).sendRequest().
	 */
	public HosAreaListRequester setCity(String city) {
		this.city = city;
		return this;
	}

	public void sendRequest() {
		restPost(context, "hos", "areaList", HosRequestManager.hosParam().put("city", city), true, listener,
				HosAreaListRes.class);
	}
}
