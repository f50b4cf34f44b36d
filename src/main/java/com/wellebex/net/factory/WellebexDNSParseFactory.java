/*
 * Reads the DNS-parse switch from private preferences and rewrites a url so its host becomes the
 * resolved IP address.
 */
package com.wellebex.net.factory;

import android.content.Context;

import java.net.InetAddress;

/**
 * 客户端 DNS 解析：开启后请求发往解析出的 IP，原域名作为 Host 头
 */
public class WellebexDNSParseFactory {

	private static final String PREFS = "wellebexNet";
	private static final String KEY_DNS_PARSE = "dnsParseOn";

	/** 默认关闭 */
	public static boolean isDNSParseOn(Context context) {
		// Mode 0 is MODE_PRIVATE.
		return context.getSharedPreferences(PREFS, 0).getBoolean(
				KEY_DNS_PARSE, false);
	}

	/** 把 url 中的 host 替换为其 IP；解析失败时原样返回 */
	public static String getParsedUrl(Context context, String url, String host) {
		try {
			// getByName may block on a network lookup, so avoid calling this on the main thread.
			String ip = InetAddress.getByName(host).getHostAddress();
			// Only the first occurrence of host is replaced, and a url that doesn't contain host
			// comes back unchanged.
			int start = url.indexOf(host);
			return start < 0 ? url : url.substring(0, start) + ip
					+ url.substring(start + host.length());
		} catch (Exception e) {
			return url;
		}
	}
}
