package com.wellebex.main.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.main.SysConfigPageRes;

import java.util.List;

class SplashActivity$3 implements IHttpRequestListener {
	final SplashActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 895, 896, 897 });
	}

	SplashActivity$3(SplashActivity activity) {
		this$0 = activity;
	}

	@Override
	public native void onFail(String errorInfo, String netExceptionCode);

	public native void onSuccess(SysConfigPageRes res,
			List<SysConfigPageRes> list, String sessionId);

	/**
	 * This raw overload is the interface method; the SysConfigPageRes overload above is a separate
	 * method the interface does not declare.
	 */
	@Override
	public native void onSuccess(Object res, List list, String sessionId);
}
