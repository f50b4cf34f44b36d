/*
 * Adapts the byte-array callbacks to String callbacks by decoding bodies as UTF-8. Subclasses
 * implement only the String overloads, because the byte versions are final.
 */
package com.wellebex.asynchttp;

import java.nio.charset.StandardCharsets;

import org.apache.http.Header;

/**
 * 以 UTF-8 文本返回响应内容的回调
 */
public abstract class TextHttpResponseHandler extends AsyncHttpResponseHandler {

	public abstract void onSuccess(int statusCode, Header[] headers,
			String responseString);

	public abstract void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable);

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		onSuccess(statusCode, headers, toText(responseBody));
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		onFailure(statusCode, headers, toText(responseBody), error);
	}

	private static String toText(byte[] body) {
		// A null body, as in a failure with no response, stays null rather than becoming an empty
		// string.
		return body == null ? null : new String(body, StandardCharsets.UTF_8);
	}
}
