/*
 * Listener for the navigation-menu request started by getHttpNaviMenu. On success it caches the
 * returned list through NaviItemCache. On either outcome it marks navigation as finished and no
 * longer loading, then asks the activity whether both startup requests are done.
 */
package com.wellebex.main.v1.activity;

import com.ali.fixHelper;
import com.wellebex.main.v1.config.NaviItemCache;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.main.NaviMenuRes;

import java.util.List;

class SplashActivity$2 implements IHttpRequestListener<NaviMenuRes> {
	final SplashActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 887, 888, 889 });
	}

	SplashActivity$2(SplashActivity activity) {
		this$0 = activity;
	}

	/**
	 * 失败时保留上次保存的导航
	 */
	@Override
	public void onFail(String errorInfo, String netExceptionCode) {
		SplashActivity.access$2(this$0, true);
		SplashActivity.access$3(this$0, false);
		SplashActivity.access$4(this$0);
	}

	@Override
	public void onSuccess(NaviMenuRes res,
			List<NaviMenuRes> list, String sessionId) {
		NaviItemCache.save(this$0, list);
		SplashActivity.access$2(this$0, true);
		SplashActivity.access$3(this$0, false);
		SplashActivity.access$4(this$0);
	}
}
