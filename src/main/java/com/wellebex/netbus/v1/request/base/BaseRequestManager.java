/*
 * Holds what every request class here shares: the header map, the security config, and restPost,
 * which joins a service and an action into a REST URL and posts the JSON body through CloudUtil.
 */
package com.wellebex.netbus.v1.request.base;

import android.content.Context;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.param.SecurityConfig;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import java.util.HashMap;

/**
 * 请求管理基类：公共请求头与加密配置
 */
public class BaseRequestManager {

	/**
	 * @param withUser 是否带上用户凭证 accessToken、usId；unicode 总是带上
	 */
	protected static HashMap<String, String> getRestRequestHeader(boolean withUser) {
		// A new map is built on every call, so a changed token shows up on the next request.
		HashMap<String, String> head = new HashMap<String, String>();
		if (withUser) {
			putIfNotNull(head, "accessToken", WellebexUserManager.getInstance().getToken());
			putIfNotNull(head, "usId", WellebexUserManager.getInstance().getUsId());
		}
		// Sent even when withUser is false. Any header whose value is null is left out rather than
		// stored as null.
		putIfNotNull(head, "unicode", WellebexUserManager.getAppUniCode());
		return head;
	}

	/** 明文 JSON，不加密 */
	protected static SecurityConfig getBaseSecurityConfig() {
		return new SecurityConfig(SecurityConfig.SecurityAlgorithm.NONE, null, false, false, false, false);
	}

	/**
	 * POST {REST 地址}/{service}/{sub}，JSON 请求体，data 按 bean 解析（null 不解析）
	 */
	protected static <T> void restPost(Context context, String service, String sub, BaseJSONObject param,
			boolean withUser, IHttpRequestListener<T> listener, Class<?> bean) {
		// bean is a Class<?>, so callers with Boolean listeners can pass null. CommonCallBack
		// wraps the listener to deliver the result.
		CloudUtil.ajaxPost(WellebexUrlManager.getRestUrl(service, sub), param, getRestRequestHeader(withUser),
				context, new CommonCallBack<T>(listener), bean, getBaseSecurityConfig());
	}

	private static void putIfNotNull(HashMap<String, String> head, String key, String value) {
		if (value != null) {
			head.put(key, value);
		}
	}
}
