/*
 * Accepts an address only if it parses as an http or https URL with a non-empty host; anything
 * else, including a parse failure, gives null.
 */
package com.wellebex.net.util;

import java.net.URL;

/**
 * 请求地址校验
 */
public class URLUtil {

	/** http/https 且有主机名的地址，否则返回 null */
	public static URL getUrl(String url) {
		try {
			URL u = new URL(url);
			String protocol = u.getProtocol();
			if (("http".equals(protocol) || "https".equals(protocol))
					&& u.getHost().length() > 0) {
				return u;
			}
		} catch (Exception e) {
		}
		return null;
	}
}
