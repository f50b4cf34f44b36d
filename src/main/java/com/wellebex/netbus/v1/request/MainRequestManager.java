/*
 * Static wrappers for three "main" service requests: the navigation menu, the system configuration
 * and the splash advertisement. Each sends only the current hosId, built fresh by the private
 * hosParam, and they differ only in sub name and response class.
 */
package com.wellebex.netbus.v1.request;

import android.content.Context;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.main.AdvertiseInfoRes;
import com.wellebex.netbus.v1.response.main.NaviMenuRes;
import com.wellebex.netbus.v1.response.main.SysConfigPageRes;

/**
 * 启动相关接口（service "main"），请求体带当前医院 hosId
 */
public class MainRequestManager extends BaseRequestManager {

	private static final String SERVICE = "main";

	/** 全局搜索的类别 */
	public enum GlobalSearchType {
		/**
		 * Declared here but used by MainRequestCreator, which sends the constant's name as the
		 * search type.
		 */
		ALL, HOSPITAL, DOCTOR, DEPT, OFF
	}

	/** 首页导航菜单，结果为列表 */
	public static void getNaviMenuRes(Context context, IHttpRequestListener<NaviMenuRes> listener) {
		restPost(context, SERVICE, "naviMenu", hosParam(), true, listener, NaviMenuRes.class);
	}

	/** 系统配置，结果为列表 */
	public static void getSysConfigPageRes(Context context, IHttpRequestListener<SysConfigPageRes> listener) {
		restPost(context, SERVICE, "sysConfig", hosParam(), true, listener, SysConfigPageRes.class);
	}

	/** 闪屏广告，没有广告时结果为 null */
	public static void getAdvertiseInfoRes(Context context, IHttpRequestListener<AdvertiseInfoRes> listener) {
		restPost(context, SERVICE, "advertise", hosParam(), true, listener, AdvertiseInfoRes.class);
	}

	/**
	 * Builds the same body as HosRequestManager.hosParam: a new object holding the hosId read at
	 * call time.
	 */
	private static BaseJSONObject hosParam() {
		BaseJSONObject param = new BaseJSONObject();
		param.put("hosId", WellebexServerManager.getWellebexHosId());
		return param;
	}
}
