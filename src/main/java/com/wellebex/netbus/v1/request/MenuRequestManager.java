/*
 * Static wrappers for the home page and the side menu, split across two service names, MAIN and
 * MENU. Every body starts from hosParam with the current hosId. Most methods pass the caller's
 * listener and response class straight through. getImageCode instead posts with a String listener
 * and converts the result to a Bitmap before calling the caller's listener.
 */
package com.wellebex.netbus.v1.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.hos.HosDoctorListPageRes;
import com.wellebex.netbus.v1.response.main.BannerInfoRes;
import com.wellebex.netbus.v1.response.menu.AboutMsgRes;
import com.wellebex.netbus.v1.response.menu.CallPhoneMsgRes;
import com.wellebex.netbus.v1.response.menu.HelpMsgRes;
import com.wellebex.netbus.v1.response.menu.MenuShareRes;
import com.wellebex.netbus.v1.response.menu.UpgradeMsgRes;
import com.wellebex.netbus.v1.response.user.InvitationCodeRes;

import java.util.List;
import java.util.Map;

/**
 * 首页各部分与侧滑菜单的接口，请求体带当前医院 hosId
 */
public class MenuRequestManager extends BaseRequestManager {

	/**
	 * Uses the same "main" service name as MainRequestManager. The banner, hosDocList and image
	 * code requests go here; the rest go to MENU.
	 */
	private static final String MAIN = "main";
	private static final String MENU = "menu";

	/** 首页轮播图，结果为列表 */
	public static void getBannerList(Context context, IHttpRequestListener<BannerInfoRes> listener) {
		restPost(context, MAIN, "banner", hosParam(), true, listener, BannerInfoRes.class);
	}

	/** 首页推荐医生，分页 */
	public static void getHosDocList(Context context, int pageIndex, int pageSize,
			IHttpRequestListener<HosDoctorListPageRes> listener) {
		restPost(context, MAIN, "hosDocList", hosParam().put("pageIndex", pageIndex).put("pageSize", pageSize),
				true, listener, HosDoctorListPageRes.class);
	}

	/** 医院服务电话，结果为列表 */
	public static void getCallPhoneList(Context context, IHttpRequestListener<CallPhoneMsgRes> listener) {
		restPost(context, MENU, "callPhone", hosParam(), true, listener, CallPhoneMsgRes.class);
	}

	/** 按当前版本号检查更新 */
	public static void getUpgradeMsg(Context context, String version, IHttpRequestListener<UpgradeMsgRes> listener) {
		restPost(context, MENU, "upgrade", hosParam().put("version", version), true, listener, UpgradeMsgRes.class);
	}

	public static void getAboutMsg(Context context, IHttpRequestListener<AboutMsgRes> listener) {
		restPost(context, MENU, "about", hosParam(), true, listener, AboutMsgRes.class);
	}

	public static void getHelpMsg(Context context, IHttpRequestListener<HelpMsgRes> listener) {
		restPost(context, MENU, "help", hosParam(), true, listener, HelpMsgRes.class);
	}

	/** 意见反馈，结果为 Boolean */
	public static void submitFeedback(Context context, String content, String phone,
			IHttpRequestListener<Boolean> listener) {
		restPost(context, MENU, "feedback", hosParam().put("content", content).put("phone", phone), true,
				listener, null);
	}

	/** 分享内容：articleId 为 0 时分享应用本身 */
	public static void getShareMsg(Context context, long articleId, IHttpRequestListener<MenuShareRes> listener) {
		// articleId is always sent, so sharing the app itself means passing 0.
		restPost(context, MENU, "share", hosParam().put("articleId", articleId), true, listener, MenuShareRes.class);
	}

	/** 当前用户的邀请码 */
	public static void getInvitationCode(Context context, IHttpRequestListener<InvitationCodeRes> listener) {
		restPost(context, MENU, "invitationCode", hosParam(), true, listener, InvitationCodeRes.class);
	}

	/**
	 * 动态配置（取消原因 cancelReason、关系 relation）：lastTime 之后有改动时为 code→名称 的表，否则为 null
	 */
	public static void getDynamicConfig(Context context, String type, long lastTime,
			IHttpRequestListener<Map<String, String>> listener) {
		// lastTime is sent so the answer can be null when nothing changed after it. Map.class is
		// passed as the bean, so the compiler cannot check the String key and value types the
		// listener expects.
		restPost(context, MENU, "dynamicConfig", hosParam().put("type", type).put("lastTime", lastTime), true,
				listener, Map.class);
	}

	/** 图片验证码：服务器给出 Base64 的 PNG，这里解成 Bitmap */
	public static void getImageCode(Context context, final IHttpRequestListener<Bitmap> listener) {
		// Wraps the caller's listener. The request passes no bean class, and its result arrives
		// here as a String to be decoded.
		restPost(context, MAIN, "imageCode", hosParam(), true, new IHttpRequestListener<String>() {
			@Override
			public void onSuccess(String result, List<String> list, String msg) {
				// Turns the Base64 text into the raw PNG bytes.
				byte[] png = Base64.decode(result, Base64.DEFAULT);
				// BitmapFactory.decodeByteArray returns null when the bytes do not form a
				// decodable image, so the caller can receive a null Bitmap. The list argument is
				// always null.
				listener.onSuccess(BitmapFactory.decodeByteArray(png, 0, png.length), null, msg);
			}

			@Override
			public void onFail(String code, String msg) {
				// Failures pass through unchanged, code and message included.
				listener.onFail(code, msg);
			}
		}, null);
	}

	/** 校验图片验证码，结果为 Boolean */
	public static void checkImageCode(Context context, String code, IHttpRequestListener<Boolean> listener) {
		restPost(context, MAIN, "checkImageCode", hosParam().put("code", code), true, listener, null);
	}

	/**
	 * Builds a fresh body on each call holding the current hosId, so chained puts stay with one
	 * request.
	 */
	private static BaseJSONObject hosParam() {
		BaseJSONObject param = new BaseJSONObject();
		param.put("hosId", WellebexServerManager.getWellebexHosId());
		return param;
	}
}
