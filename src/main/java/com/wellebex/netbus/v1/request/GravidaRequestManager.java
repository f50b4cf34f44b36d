/*
 * Pregnancy-assistant requests under the "gravida" service, all static. Every body starts from
 * param(), which reads the current hosId on each call, and then adds the method's own keys. The
 * two setters pass no bean class; their documented result is a Boolean.
 */
package com.wellebex.netbus.v1.request;

import android.content.Context;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.gravida.GravidaHomeRes;
import com.wellebex.netbus.v1.response.gravida.GravidaInfoRes;
import com.wellebex.netbus.v1.response.gravida.GravidaSetRes;
import com.wellebex.netbus.v1.response.gravida.GravidaWeekRes;

/**
 * 孕期助手接口（gravida/*），须已登录；请求体带当前医院 hosId
 */
public class GravidaRequestManager extends BaseRequestManager {

	private static final String GRAVIDA = "gravida";

	/** 预产期的给法：直接输入，或由末次月经推算 */
	public enum GravidaDateTypeEnums {
		/**
		 * These string values are what setEdd sends as dateType: DATE_TYPE_EXPECT sends "1" and
		 * DATE_TYPE_MENSTRUAL sends "2".
		 */
		DATE_TYPE_EXPECT("1"), DATE_TYPE_MENSTRUAL("2");

		private final String value;

		GravidaDateTypeEnums(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/** 医院急救电话列表；未设预产期时失败 */
	public static void getGravidaSetRes(Context context, IHttpRequestListener<GravidaSetRes> listener) {
		restPost(context, GRAVIDA, "set", param(), true, listener, GravidaSetRes.class);
	}

	/** 孕期首页各项，结果为列表 */
	public static void getGravidaHomeRes(Context context, IHttpRequestListener<GravidaHomeRes> listener) {
		restPost(context, GRAVIDA, "home", param(), true, listener, GravidaHomeRes.class);
	}

	/** 预产期、孕周、产检提醒日与各次产检 */
	public static void getGravidaInfoRes(Context context, IHttpRequestListener<GravidaInfoRes> listener) {
		restPost(context, GRAVIDA, "info", param(), true, listener, GravidaInfoRes.class);
	}

	public static void getGravidaWeekRes(Context context, Long id, IHttpRequestListener<GravidaWeekRes> listener) {
		// The week detail is looked up by peId, which is taken from the id argument.
		restPost(context, GRAVIDA, "week", param().put("peId", id), true, listener, GravidaWeekRes.class);
	}

	/** 保存预产期（yyyy-MM-dd），结果为 Boolean */
	public static void setGravidaEdd(Context context, GravidaDateTypeEnums type, String date,
			IHttpRequestListener<Boolean> listener) {
		// type must not be null, because getValue is called on it before the request is built.
		restPost(context, GRAVIDA, "setEdd", param().put("dateType", type.getValue()).put("date", date), true,
				listener, null);
	}

	/** 保存产检提醒日（yyyy-MM-dd），结果为 Boolean */
	public static void setGravidaAlert(Context context, String date, IHttpRequestListener<Boolean> listener) {
		restPost(context, GRAVIDA, "setAlert", param().put("date", date), true, listener, null);
	}

	/**
	 * Returns a new object on each call, so keys added by one request are never seen by the next.
	 */
	private static BaseJSONObject param() {
		return new BaseJSONObject().put("hosId", WellebexServerManager.getWellebexHosId());
	}
}
