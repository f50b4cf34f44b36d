package com.wellebex.netbus.v1.request;

import android.content.Context;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.user.AnonymousUserRes;
import com.wellebex.netbus.v1.response.user.RefreshTokenRes;
import com.wellebex.netbus.v1.response.user.SingleUserRes;

/**
 * 用户相关接口（service "user"）
 */
public class UserRequestManager extends BaseRequestManager {

	private static final String SERVICE = "user";

	/**
	 * 匿名登录：带上本机已有的 unicode，服务端据此沿用
	 */
	public static void anonymousLogin(Context context, IHttpRequestListener<AnonymousUserRes> listener) {
		BaseJSONObject param = new BaseJSONObject();
		param.put("unicode", WellebexUserManager.getAppUniCode());
		restPost(context, SERVICE, "anonymousLogin", param, false, listener, AnonymousUserRes.class);
	}

	public static void refreshToken(Context context, IHttpRequestListener<RefreshTokenRes> listener) {
		BaseJSONObject param = new BaseJSONObject();
		param.put("refreshToken", WellebexUserManager.getInstance().getRefreshToken());
		restPost(context, SERVICE, "refreshToken", param, true, listener, RefreshTokenRes.class);
	}

	public static void singleLogin(Context context, String userName, String userPsw, String picCode,
			IHttpRequestListener<SingleUserRes> listener) {
		BaseJSONObject param = new BaseJSONObject();
		param.put("userName", userName);
		param.put("userPsw", userPsw);
		param.put("picCode", picCode);
		restPost(context, SERVICE, "singleLogin", param, true, listener, SingleUserRes.class);
	}
}
