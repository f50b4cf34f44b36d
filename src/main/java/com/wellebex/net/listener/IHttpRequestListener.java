/*
 * A typed callback that HttpRequestManager wraps in a CommonCallBack, where T is the bean class
 * the response data is converted to.
 */
package com.wellebex.net.listener;

import java.util.List;

/**
 * 业务请求回调（主线程）。data 为对象时 result 为解析出的 bean、list 为 null；
 * data 为数组时 result 为 null、list 为 bean 列表；msg 为响应的 msg
 */
public interface IHttpRequestListener<T> {

	void onSuccess(T result, List<T> list, String msg);

	/** code 为响应的 code（网络错误为 "-1"），msg 为错误信息 */
	void onFail(String code, String msg);
}
