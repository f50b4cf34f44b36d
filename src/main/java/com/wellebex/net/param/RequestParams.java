/*
 * An ordered key/value store that is rendered as a URL-encoded query or form string.
 */
package com.wellebex.net.param;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数（GET/DELETE 的查询参数，或 POST 表单）
 */
public class RequestParams {

	private final Map<String, String> urlParams = new LinkedHashMap<String, String>();

	public void put(String key, String value) {
		// A null key or value is dropped without notice; a repeated key replaces the value but
		// keeps its first position, as LinkedHashMap does.
		if (key != null && value != null) {
			urlParams.put(key, value);
		}
	}

	/** URL 编码后的 a=1&b=2 形式 */
	public String getParamString() {
		StringBuilder sb = new StringBuilder();
		try {
			for (Map.Entry<String, String> e : urlParams.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				// For example, putting a=1 and then b="x y" gives "a=1&b=x+y", and an empty store
				// gives "". UTF-8 is always supported, so the catch is not expected to run.
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return getParamString();
	}
}
