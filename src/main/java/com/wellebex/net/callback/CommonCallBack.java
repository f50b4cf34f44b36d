/*
 * Adapts a raw IHttpResponseListener to a typed IHttpRequestListener by casting the response's
 * result and list to T.
 */
package com.wellebex.net.callback;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpResponseListener;
import com.wellebex.net.param.ResponseEntity;

import java.util.List;

/**
 * 把响应分发给业务回调：成功 onSuccess(result, list, msg)，否则 onFail(code, error)
 */
public class CommonCallBack<T> implements IHttpResponseListener {

	private final IHttpRequestListener<T> listener;

	public CommonCallBack(IHttpRequestListener<T> listener) {
		this.listener = listener;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResponse(ResponseEntity response) {
		// With no listener the response is simply dropped.
		if (listener == null) {
			return;
		}
		if (response.isSuccess()) {
			// The casts are unchecked, so a wrong T fails only when the caller uses the value.
			listener.onSuccess((T) response.getResult(),
					(List<T>) response.getResultList(),
					response.getMessage());
		} else {
			listener.onFail(response.getCode(), response.getError());
		}
	}
}
