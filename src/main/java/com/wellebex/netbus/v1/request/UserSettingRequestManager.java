/*
 * Both public methods send the push flag to user/pushSet or user/yunPushSet through one helper.
 * Despite their get names, they write a setting.
 */
package com.wellebex.netbus.v1.request;

import android.content.Context;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.user.UserSetRes;

import java.util.List;

/**
 * 用户推送设置接口：医院推送 user/pushSet，云推送 user/yunPushSet
 */
public class UserSettingRequestManager extends BaseRequestManager {

	public static void getUserSettingRes(Context context, boolean isPush, boolean ignoreResBean,
			IHttpRequestListener<UserSetRes> listener) {
		setPush(context, "pushSet", isPush, ignoreResBean, listener);
	}

	public static void getYunUserSettingRes(Context context, boolean isPush, boolean ignoreResBean,
			IHttpRequestListener<UserSetRes> listener) {
		setPush(context, "yunPushSet", isPush, ignoreResBean, listener);
	}

	/**
	 * ignoreResBean: 不解析返回数据，成功即按请求的设置回调
	 */
	private static void setPush(Context context, String sub, final boolean isPush, boolean ignoreResBean,
			final IHttpRequestListener<UserSetRes> listener) {
		BaseJSONObject param = new BaseJSONObject();
		param.put("push", isPush);
		if (!ignoreResBean) {
			// When parsing is wanted, the reply is parsed straight into UserSetRes.
			restPost(context, "user", sub, param, true, listener, UserSetRes.class);
			return;
		}
		// Here the reply is left unparsed. On success a fresh UserSetRes echoes the requested
		// isPush and the list argument is null, so the caller sees the value it asked for, not one
		// read from the server. Failures pass through unchanged.
		restPost(context, "user", sub, param, true, new IHttpRequestListener<Object>() {

			@Override
			public void onSuccess(Object result, List<Object> list, String msg) {
				UserSetRes res = new UserSetRes();
				res.setPush(isPush);
				listener.onSuccess(res, null, msg);
			}

			@Override
			public void onFail(String errorNo, String errorInfo) {
				listener.onFail(errorNo, errorInfo);
			}
		}, null);
	}
}
