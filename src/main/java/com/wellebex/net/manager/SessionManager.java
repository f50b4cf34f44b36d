/*
 * Decides from a response code whether a failed request needs extra handling, and then carries it
 * out. needOperation maps the code to an operation number, and operation acts on the number it is
 * given, so operation expects a value that needOperation returned.
 */
package com.wellebex.net.manager;

import android.content.Context;

import com.wellebex.net.factory.base.DataSecurityFactory;
import com.wellebex.net.intercept.WellebexSecurityIntercept;
import com.wellebex.net.listener.IHttpResponseListener;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.ResponseEntity;
import com.wellebex.netbus.v1.manager.ErrorCode;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

/**
 * 会话管理：会话失效时恢复会话并重发请求
 */
public class SessionManager {

	/** 会话失效，需要重连 */
	public static final int OPERATION_RECONNECT = 1;
	/** 服务器要求图片验证 */
	public static final int OPERATION_IMAGE_VERIFY = 2;

	private static final SessionManager INSTANCE = new SessionManager();

	/**
	 * The Context is not used; every call returns the same instance.
	 */
	public static SessionManager getInstance(Context context) {
		return INSTANCE;
	}

	/** 返回需要的处理，0 为无需处理 */
	public int needOperation(ResponseEntity response) {
		// Image verification is checked before session expiry. For example, code "1003" gives 2,
		// "1001" gives 1, and "0" or a null code gives 0.
		if (ErrorCode.ERROR_IMAGE_VERIFY.equals(response.getCode())) {
			return OPERATION_IMAGE_VERIFY;
		}
		return ErrorCode.ERROR_SESSION_INVALID.equals(response.getCode()) ? OPERATION_RECONNECT
				: 0;
	}

	/**
	 * 处理会话；返回 true 表示请求已被接管（稍后重发或报错），false 时照常回调
	 */
	public boolean operation(ResponseEntity response,
			IHttpResponseListener callBack, RequestEntity request,
			DataSecurityFactory securityFactory, int operationType) {
		// 要求图片验证：打开验证界面，本次请求照常回调失败
		if (operationType == OPERATION_IMAGE_VERIFY) {
			WellebexSecurityIntercept.getInstace().openImageVerify(response.getContext());
			return false;
		}
		// proxy 已设置说明该请求已重发过一次，不再重连
		if (operationType != OPERATION_RECONNECT || request == null
				|| request.getProxy() != null) {
			return false;
		}
		// The request is marked before reconnecting, so a replay that fails again with an expired
		// session is passed through instead of reconnecting in a loop.
		request.setProxy(callBack);
		WellebexUserManager.autoReconnect(request, response, callBack,
				securityFactory);
		// 从本地恢复了登录用户时请求不会重发，照常回调失败
		return !WellebexUserManager.isUserRealLogined();
	}
}
