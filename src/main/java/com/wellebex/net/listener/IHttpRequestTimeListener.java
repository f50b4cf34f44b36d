/*
 * Like IHttpRequestListener, but success also reports the response time and the cache time as
 * strings.
 */
package com.wellebex.net.listener;

import java.util.List;

/**
 * 带响应时间与缓存时间的请求回调
 */
public interface IHttpRequestTimeListener<T> {

	void onSuccess(T result, List<T> list, String msg, String responseTime,
			String cacheTime);

	void onFail(String code, String msg);
}
