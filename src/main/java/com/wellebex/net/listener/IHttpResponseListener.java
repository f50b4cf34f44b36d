/*
 * An untyped callback that receives the whole ResponseEntity, as posted by ContextUtil.httpInject.
 */
package com.wellebex.net.listener;

import com.wellebex.net.param.ResponseEntity;

/**
 * 网络层回调：收到解析后的响应（主线程）
 */
public interface IHttpResponseListener {

	void onResponse(ResponseEntity response);
}
