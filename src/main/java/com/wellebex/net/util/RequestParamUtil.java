/*
 * Converts the top-level fields of a JSONObject into RequestParams with string values, for GET and
 * DELETE requests.
 */
package com.wellebex.net.util;

import android.util.Log;

import com.wellebex.net.param.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网络请求参数帮助类
 * 
 */
public class RequestParamUtil {
	/**
	 * Tag for conversion errors.
	 */
	private static final String LOG_TAG = RequestParamUtil.class
			.getSimpleName();

	/**
	 * 将JSON数据转换成RequestParams对象
	 * 
	 * @param json
	 * @return
	 */
	public static RequestParams jsonToParams(JSONObject json) {
		RequestParams params = null;
		// Null input returns null, not empty params, so callers send no parameter object.
		if (json == null) {
			return params;
		}

		try {
			JSONArray nameList = json.names();
			// Created before the loop, so an exception leaves whatever fields were added so far
			// and that partial result is returned.
			params = new RequestParams();
			// names() is null for an empty object
			if (nameList == null) {
				return params;
			}
			for (int i = 0; i < nameList.length(); i++) {
				String name = nameList.getString(i);
				Object tmpVal = json.get(name);
				if (tmpVal == null) {
					continue;
				}
				// Values become strings with String.valueOf, for example {"id":7,"ok":true} gives
				// id="7" and ok="true"; nested objects and arrays become their JSON text.
				String value = String.valueOf(tmpVal);
				params.put(name, value);
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, e.getMessage());
		}
		return params;
	}

}
