/*
 * Hooks into application start-up through IApplicationInitListener: initApplication first calls
 * into the NaviActionConfig singleton, discarding the result, and then hands the Application to
 * NotificationService.watchUser.
 */
package com.wellebex.bridge.application;

import android.app.Application;

import com.ali.fixHelper;
import com.wellebex.core.listener.IApplicationInitListener;
import com.wellebex.main.v1.config.NaviActionConfig;
import com.wellebex.message.v1.service.NotificationService;

public class ExtraApplication implements IApplicationInitListener {

	static {
		fixHelper.fixfunc(new int[]{5163, 1});
	}

	/**
	 * 应用启动时先读入首页导航的本地动作配置
	 */
	@Override
	public void initApplication(Application wellebexBridge) {
		NaviActionConfig.getInstance().isNaviNeedPower(null);
		// 用户登录后启动消息推送，登出后停止
		NotificationService.watchUser(wellebexBridge);
	}

}
