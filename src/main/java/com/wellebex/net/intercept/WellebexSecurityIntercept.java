/*
 * A singleton checked before a request goes out: needOperation decides whether a request is taken
 * over, and operation answers it with a made-up failure instead of sending it. The failure goes to
 * the callback on the main thread through ContextUtil, so the caller sees the same shape as a real
 * network failure. SessionManager also calls openImageVerify when the server asks for image
 * verification.
 */
package com.wellebex.net.intercept;

import android.content.Context;
import android.content.Intent;

import com.wellebex.net.R;
import com.wellebex.net.factory.base.DataSecurityFactory;
import com.wellebex.net.listener.IHttpResponseListener;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.ResponseEntity;
import com.wellebex.net.util.ContextUtil;
import com.wellebex.netbus.v1.manager.ErrorCode;

import org.json.JSONObject;

/**
 * 安全拦截：需要额外校验的请求在发送前由此接管
 */
public class WellebexSecurityIntercept {

	private static final WellebexSecurityIntercept INSTANCE = new WellebexSecurityIntercept();

	public static WellebexSecurityIntercept getInstace() {
		return INSTANCE;
	}

	/** 现有的加解密工厂都不要求额外校验 */
	// 图片验证界面（主模块），按类名打开
	private static final String IMAGE_VERIFY_ACTIVITY = "com.wellebex.main.v1.activity.ImageVerifyActivity";

	public void openImageVerify(Context context) {
		Intent intent = new Intent();
		intent.setClassName(context, IMAGE_VERIFY_ACTIVITY);
		// The flag lets the activity start from a context that is not an Activity, such as the
		// application context, which Android otherwise refuses.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public boolean needOperation(DataSecurityFactory securityFactory) {
		// Returns false for every factory, so no request is taken over by this check.
		return false;
	}

	/** 被拦截的请求不发送，按失败回调 */
	public void operation(String url, JSONObject param,
			RequestEntity requestEntity, Context context,
			IHttpResponseListener callBack, DataSecurityFactory securityFactory) {
		// context must be non-null, because its getString supplies the error text; the request
		// params are kept as jsonData.
		ResponseEntity response = new ResponseEntity();
		response.setNetStatus(ResponseEntity.ResponseStatus.RES_FAIL);
		response.setUrl(url);
		response.setContext(context);
		response.setJsonData(param);
		response.setCode(ErrorCode.ERROR_NET);
		response.setError(context.getString(R.string.wellebex_app_net_intercept_error));
		ContextUtil.httpInject(response, callBack);
	}
}
