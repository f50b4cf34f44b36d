/*
 * Groups the user-service calls: anonymous and password login, token refresh, logout, profile read
 * and update, avatar upload, SMS codes, the multi-step forgotten-password flow, and
 * personal-centre counts, lists and tags. Each method builds a JSON body and posts it to
 * user/<action> through restPost. Calls that only confirm success pass a null bean, so their reply
 * is left unparsed. Tokens and the device unicode are read from WellebexUserManager at the moment
 * of each call.
 */
package com.wellebex.netbus.v1.request;

import android.content.Context;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.core.app.Ioc;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.user.AccountValuedRes;
import com.wellebex.netbus.v1.response.user.AnonymousUserRes;
import com.wellebex.netbus.v1.response.user.RefreshTokenRes;
import com.wellebex.netbus.v1.response.user.SingleUserRes;
import com.wellebex.netbus.v1.response.user.UserInfoRes;

import org.json.JSONArray;

import java.util.List;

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
		// The only call here with withUser false, so no accessToken or usId header is sent. The
		// unicode header still goes out, and the body repeats it.
		restPost(context, SERVICE, "anonymousLogin", param, false, listener, AnonymousUserRes.class);
	}

	public static void refreshToken(Context context, IHttpRequestListener<RefreshTokenRes> listener) {
		BaseJSONObject param = new BaseJSONObject();
		// The refresh token is read when the call is made, so whatever is stored at that moment is
		// what gets sent.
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

	public static void logout(Context context, IHttpRequestListener<Boolean> listener) {
		restPost(context, SERVICE, "logout", new BaseJSONObject(), true, listener, null);
	}

	public static void getUserInfo(Context context, IHttpRequestListener<UserInfoRes> listener) {
		restPost(context, SERVICE, "info", new BaseJSONObject(), true, listener, UserInfoRes.class);
	}

	/** 性别取值 */
	public enum UserInfoSexEnum {
		/**
		 * value is separate from ordinal(): MALE has value 1 but ordinal 0.
		 */
		MALE(1), FEMALE(2);

		public final int value;

		UserInfoSexEnum(int value) {
			this.value = value;
		}
	}

	/** 一项用户资料：type 为字段名（nickName、work、addr）；非文本项（text 为 false）为性别 */
	public static class InfoEntity {
		/**
		 * Defaults to true; only an entry set to false has its type replaced by sex when it is
		 * sent.
		 */
		private boolean text = true;
		private String title;
		private String type;
		/**
		 * Held as an Object and sent as String.valueOf(value), so an Integer 2 goes out as "2" and
		 * a null value as the text "null".
		 */
		private Object value;

		public void setText(boolean text) {
			this.text = text;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setValue(Object value) {
			this.value = value;
		}
	}

	public static void userInfoUpdate(List<InfoEntity> infoList, IHttpRequestListener<Boolean> listener) {
		JSONArray list = new JSONArray();
		for (InfoEntity info : infoList) {
			BaseJSONObject item = new BaseJSONObject();
			item.put("title", info.title);
			// For non-text entries the stored type is ignored and "sex" is sent, so the caller
			// need not set type on those.
			item.put("type", info.text ? info.type : "sex");
			item.put("value", String.valueOf(info.value));
			list.put(item);
		}
		BaseJSONObject param = new BaseJSONObject();
		param.put("list", list);
		// Takes the application context from Ioc, which is why this method has no Context
		// parameter.
		restPost(Ioc.getIoc().getApplication(), SERVICE, "infoUpdate", param, true, listener, null);
	}

	/** 上传头像：image 为 PNG 的 base64 */
	public static void uploadHeadPhoto(Context context, String image, IHttpRequestListener<UserInfoRes> listener) {
		BaseJSONObject param = new BaseJSONObject();
		param.put("image", image);
		restPost(context, SERVICE, "headPhoto", param, true, listener, UserInfoRes.class);
	}

	/** 发送短信验证码，type：reg 注册，forget 找回密码 */
	public static void sendSmsCode(Context context, String phone, String type, IHttpRequestListener<Boolean> listener) {
		BaseJSONObject param = new BaseJSONObject();
		param.put("moblie", phone);
		param.put("type", type);
		restPost(context, SERVICE, "sendSmsCode", param, true, listener, null);
	}

	/** 找回密码：校验手机验证码，返回账号与其安全问题 */
	public static void forgetCheck(Context context, String phone, String smsCode,
			IHttpRequestListener<AccountValuedRes> listener) {
		// forgetCheck, forgetPatient, forgetAnswer and forgetReset all start from forgetParam, so
		// the phone and SMS code travel with every step of the flow.
		restPost(context, SERVICE, "forgetCheck", forgetParam(phone, smsCode), true, listener, AccountValuedRes.class);
	}

	public static void forgetPatient(Context context, String phone, String smsCode, String patName,
			IHttpRequestListener<Boolean> listener) {
		BaseJSONObject param = forgetParam(phone, smsCode);
		param.put("patName", patName);
		restPost(context, SERVICE, "forgetPatient", param, true, listener, null);
	}

	public static void forgetAnswer(Context context, String phone, String smsCode, String questionId, String answer,
			IHttpRequestListener<Boolean> listener) {
		BaseJSONObject param = forgetParam(phone, smsCode);
		param.put("questionId", questionId);
		param.put("answer", answer);
		restPost(context, SERVICE, "forgetAnswer", param, true, listener, null);
	}

	/** 找回密码：凭就诊人姓名，或安全问题与答案，设置新密码 */
	public static void forgetReset(Context context, String phone, String smsCode, String patName, String questionId,
			String answer, String newPsw, IHttpRequestListener<Boolean> listener) {
		// Both verification routes go into one body every time, so the server receives patName and
		// questionId/answer side by side.
		BaseJSONObject param = forgetParam(phone, smsCode);
		param.put("patName", patName);
		param.put("questionId", questionId);
		param.put("answer", answer);
		param.put("newPsw", newPsw);
		restPost(context, SERVICE, "forgetReset", param, true, listener, null);
	}

	private static BaseJSONObject forgetParam(String phone, String smsCode) {
		BaseJSONObject param = new BaseJSONObject();
		param.put("mobile", phone);
		param.put("smscode", smsCode);
		return param;
	}

	/** 个人中心计数 [{docNum, invatationNum, articleCount}]，按 bean 取其一 */
	public static <T> void getCenterCounts(Context context, IHttpRequestListener<T> listener, Class<T> bean) {
		// bean chooses the class the reply is parsed into, so one endpoint serves several typed
		// reads. The listener's type must match that class.
		restPost(context, SERVICE, "centerCounts", new BaseJSONObject(), true, listener, bean);
	}

	/** 个人中心的列表（invitees、consultRecords、tags），data 为 JSON 数组，不按 bean 解析 */
	public static void getCenterList(Context context, String sub, IHttpRequestListener<Object> listener) {
		// sub is used directly as the URL action; for example, invitees posts to user/invitees.
		// The reply is left unparsed.
		restPost(context, SERVICE, sub, new BaseJSONObject(), true, listener, null);
	}

	public static void saveTags(Context context, List<String> tags, IHttpRequestListener<Boolean> listener) {
		BaseJSONObject param = new BaseJSONObject();
		// The list is wrapped in a JSONArray, so the tags go out as a JSON array of strings, for
		// example ["a","b"].
		param.put("tags", new JSONArray(tags));
		restPost(context, SERVICE, "tagsSave", param, true, listener, null);
	}
}
