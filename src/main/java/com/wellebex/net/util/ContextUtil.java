/*
 * Hands a response to its callback on the main thread.
 */
package com.wellebex.net.util;

import android.os.Handler;
import android.os.Looper;

import com.wellebex.net.listener.IHttpResponseListener;
import com.wellebex.net.param.ResponseEntity;

/**
 * 把响应交给回调，总是投递到主线程执行
 */
public class ContextUtil {

	public static void httpInject(final ResponseEntity response,
			final IHttpResponseListener callBack) {
		if (callBack == null) {
			return;
		}
		// Posts even when already on the main thread, so the callback always runs later and never
		// inside the caller's stack; a null callback is simply dropped.
		new Handler(Looper.getMainLooper()).post(() -> callBack
				.onResponse(response));
	}
}
