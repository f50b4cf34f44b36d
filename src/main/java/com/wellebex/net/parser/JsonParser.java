/*
 * Turns a raw ResponseEntity into a typed result in place. A network failure becomes code "-1"
 * with an error text. Otherwise the body may be decrypted, is read as a code/msg/data envelope,
 * and the data is converted to the request's classBean. Everything is written back into the same
 * ResponseEntity that callers then read.
 */
package com.wellebex.net.parser;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;
import com.wellebex.net.R;
import com.wellebex.net.factory.base.DataSecurityFactory;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.ResponseEntity;
import com.wellebex.netbus.v1.manager.ErrorCode;

/**
 * 解析响应信封 {"code": "0", "msg": "...", "data": ...}，data 按请求的 classBean 转换
 */
public class JsonParser {

	private static final String LOG_TAG = JsonParser.class.getSimpleName();

	private static final JsonParser INSTANCE = new JsonParser();

	/**
	 * The Context is ignored; every call returns the shared instance.
	 */
	public static JsonParser getInstace(Context context) {
		return INSTANCE;
	}

	public void parserJson(ResponseEntity response, RequestEntity request,
			DataSecurityFactory securityFactory) {
		Context context = response.getContext();
		if (response.getNetStatus() != ResponseEntity.ResponseStatus.RES_OK) {
			response.setCode(ErrorCode.ERROR_NET);
			String error = response.getMessage();
			// The network layer's message is used first; the localized fallback needs a context,
			// so without one the error stays null.
			if (error == null && context != null) {
				error = context.getString(R.string.hundusn_app_net_error_toast);
			}
			response.setError(error);
			return;
		}
		String body = response.getResponseString();
		if (request != null && request.isDebug()) {
			Log.d(LOG_TAG, response.getUrl() + " <- " + body);
		}
		boolean decrypt = securityFactory != null
				&& securityFactory.isDecryptionEnable();
		try {
			// Whole-body decryption has to happen before parsing, while data-only decryption waits
			// until the envelope has been read.
			if (decrypt && securityFactory.isDecryptionAll()) {
				body = securityFactory.decryptData(body);
			}
			JSONObject envelope = JSON.parseObject(body);
			String code = envelope.getString("code");
			String msg = envelope.getString("msg");
			response.setCode(code);
			response.setKind(code);
			response.setMessage(msg);
			// A non-success code stops here with msg as the error, so data is never converted for
			// a failed response.
			if (!ErrorCode.SUCCESS.equals(code)) {
				response.setError(msg);
				return;
			}
			Object data = envelope.get("data");
			if (decrypt && !securityFactory.isDecryptionAll()
					&& data instanceof String) {
				data = JSON.parse(securityFactory.decryptData((String) data));
			}
			Class<?> bean = request == null ? null : request.getClassBean();
			// Example: data [{"id":1}] with classBean X puts a List<X> in resultList and leaves
			// result null; data {"id":1} puts an X in result; with no classBean the raw fastjson
			// value is stored.
			if (data instanceof JSONArray) {
				response.setResultList(bean == null ? (JSONArray) data
						: ((JSONArray) data).toJavaList(bean));
			} else if (data instanceof JSONObject) {
				response.setResult(bean == null ? data : ((JSONObject) data)
						.toJavaObject(bean));
			} else {
				// Scalars such as a string or number are converted through TypeUtils; null data
				// gives a null result.
				response.setResult(bean == null || data == null ? data
						: TypeUtils.castToJavaBean(data, bean));
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, response.getUrl() + ": " + e);
			// A failure anywhere in the try block, whether from malformed JSON, decryption or
			// conversion, is reported as a network error, and any partial results are cleared.
			response.setCode(ErrorCode.ERROR_NET);
			response.setResult(null);
			response.setResultList(null);
			response.setError(context == null ? e.toString() : context
					.getString(R.string.wellebex_app_net_parse_error));
		}
	}
}
