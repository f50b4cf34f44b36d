/*
 * Listener for the system-config request started by getAppConfigs. On success it hands the list to
 * sysConfigs, which updateSysConfig later writes to preferences. Both outcomes mark config as
 * finished and not loading, then call doLoadCompleteEvent, which goes on only once navigation has
 * also finished.
 */
package com.wellebex.main.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.main.SysConfigPageRes;

import java.util.List;

class SplashActivity$3 implements IHttpRequestListener<SysConfigPageRes> {
	final SplashActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 895, 896, 897 });
	}

	SplashActivity$3(SplashActivity activity) {
		this$0 = activity;
	}

	/**
	 * 失败时沿用上次保存的配置
	 */
	@Override
	public void onFail(String errorInfo, String netExceptionCode) {
		SplashActivity.access$5(this$0, true);
		SplashActivity.access$6(this$0, false);
		SplashActivity.access$4(this$0);
	}

	@Override
	public void onSuccess(SysConfigPageRes res,
			List<SysConfigPageRes> list, String sessionId) {
		SplashActivity.access$10(this$0, list);
		SplashActivity.access$5(this$0, true);
		SplashActivity.access$6(this$0, false);
		SplashActivity.access$4(this$0);
	}
}
