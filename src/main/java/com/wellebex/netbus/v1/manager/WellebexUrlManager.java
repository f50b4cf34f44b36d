/*
 * Builds endpoint URLs from a server's WellebexServerManager items.
 */
package com.wellebex.netbus.v1.manager;

import android.text.TextUtils;

import com.wellebex.netbus.v1.manager.WellebexServerManager.Item;
import com.wellebex.netbus.v1.manager.WellebexServerManager.Server;

/**
 * 接口地址：{服务地址}/{service}/{sub}，支付接口为 {支付服务地址}/{hosId}/{service}/{sub}
 */
public class WellebexUrlManager {

	/** protocol://host[:port][/path] */
	public static String getServerUrl(Server server) {
		StringBuilder url = new StringBuilder();
		url.append(WellebexServerManager.getServerItem(server, Item.PRO)).append("://")
				.append(WellebexServerManager.getServerItem(server, Item.HOST));
		String port = WellebexServerManager.getServerItem(server, Item.PORT);
		if (!TextUtils.isEmpty(port)) {
			url.append(':').append(port);
		}
		String path = WellebexServerManager.getServerItem(server, Item.PATH);
		if (!TextUtils.isEmpty(path)) {
			// Leading and trailing slashes are trimmed, so "/api/" adds "/api" and "/" adds
			// nothing.
			path = path.replaceAll("^/+|/+$", "");
			if (path.length() > 0) {
				url.append('/').append(path);
			}
		}
		return url.toString();
	}

	public static String getRestUrl(String service, String sub) {
		return getServerUrl(Server.REST) + "/" + service + "/" + sub;
	}

	public static String getPayBusUrl(String hosId, String service, String sub) {
		return getServerUrl(Server.PAY) + "/" + hosId + "/" + service + "/" + sub;
	}
}
