/*
 * Receives outcomes from AsyncHttpClient worker threads and reposts them to the main looper, where
 * onSuccess, onFailure or onCancel run. The package-private cancelled flag, set by sendCancel,
 * suppresses any result not yet delivered.
 */
package com.wellebex.asynchttp;

import android.os.Handler;
import android.os.Looper;

import org.apache.http.Header;

/**
 * 请求结果回调，所有回调都在主线程执行
 */
public abstract class AsyncHttpResponseHandler {

	/**
	 * Volatile because worker threads read it in the retry loop while cancellation writes it from
	 * another thread.
	 */
	volatile boolean cancelled;

	/** 2xx 响应 */
	public abstract void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody);

	/** 非 2xx 响应或网络异常（statusCode 为 0 表示没有收到响应） */
	public abstract void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error);

	public void onCancel() {
	}

	void sendResult(final int statusCode, final Header[] headers,
			final byte[] body, final Throwable error) {
		new Handler(Looper.getMainLooper()).post(() -> {
			// Checked at delivery time, so a result posted before cancellation is still dropped.
			if (cancelled) {
				return;
			}
			if (error == null && statusCode >= 200 && statusCode < 300) {
				onSuccess(statusCode, headers, body);
			} else {
				onFailure(statusCode, headers, body, error);
			}
		});
	}

	void sendCancel(boolean notify) {
		// Repeated cancels return here, so onCancel is posted at most once.
		if (cancelled) {
			return;
		}
		cancelled = true;
		if (notify) {
			new Handler(Looper.getMainLooper()).post(this::onCancel);
		}
	}
}
