/*
 * Builds global search requests without sending them. Both overloads add key and type to a hosId
 * body and pass it to create. create wraps the "search/global" REST url, the request headers, the
 * security config and the response class into an HttpRequestManager.Request.
 */
package com.wellebex.netbus.v1.request;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.manager.HttpRequestManager;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.MainRequestManager.GlobalSearchType;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.main.GlobalSearchV2Res;

/**
 * 构造全局搜索请求（search/global），交给 HttpRequestManager 或 RemoteDataRequestHelper 发送
 */
public class MainRequestCreator extends BaseRequestManager {

	/** 按类别搜索，各类结果不分页 */
	public static HttpRequestManager.Request<GlobalSearchV2Res> createGlobalSearchRequest(String key,
			GlobalSearchType type) {
		// No listener is attached here (null is passed) and no paging keys are added. The type is
		// sent by enum name, e.g. "DOCTOR".
		return create(HosRequestManager.hosParam().put("key", key).put("type", type.name()), null);
	}

	/** 分页搜索：各类结果都取第 pageIndex 页 */
	public static HttpRequestManager.Request<GlobalSearchV2Res> createGlobalSearchRequest(String key, int pageIndex,
			IHttpRequestListener<GlobalSearchV2Res> listener, int pageSize) {
		// Always searches type ALL. Note that the parameter order puts listener before pageSize.
		return create(HosRequestManager.hosParam().put("key", key).put("type", GlobalSearchType.ALL.name())
				.put("pageIndex", pageIndex).put("pageSize", pageSize), listener);
	}

	private static HttpRequestManager.Request<GlobalSearchV2Res> create(BaseJSONObject param,
			IHttpRequestListener<GlobalSearchV2Res> listener) {
		return new HttpRequestManager.Request<GlobalSearchV2Res>(WellebexUrlManager.getRestUrl("search", "global"),
				param, getRestRequestHeader(true), GlobalSearchV2Res.class, getBaseSecurityConfig(), listener);
	}
}
