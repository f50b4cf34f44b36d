/*
 * Static wrappers for the "patient" service: patient records, their cards and card authentication.
 * Most bodies start from pat, which holds only patId. No hosId is added anywhere here, and list,
 * cardTypes and cardHelp send an empty object. Card calls add pcId, and getCardDetail adapts a
 * plain listener to an IHttpRequestTimeListener.
 */
package com.wellebex.netbus.v1.request;

import android.content.Context;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.patient.PatientCardAddHelpRes;
import com.wellebex.netbus.v1.response.patient.PatientCardAddRes;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;
import com.wellebex.netbus.v1.response.patient.PatientCardTypeListRes;
import com.wellebex.netbus.v1.response.patient.PatientDetailRes;
import com.wellebex.netbus.v1.response.patient.PatientListRes;

import java.util.List;

/**
 * 就诊人及就诊卡接口（service "patient"）
 */
public class PatientRequestManager extends BaseRequestManager {

	private static final String SERVICE = "patient";

	/**
	 * Returns a new object on each call, so the keys each method chains on belong to that request
	 * alone.
	 */
	private static BaseJSONObject pat(long patId) {
		BaseJSONObject param = new BaseJSONObject();
		param.put("patId", patId);
		return param;
	}

	public static void getPatientList(Context context, IHttpRequestListener<PatientListRes> listener) {
		restPost(context, SERVICE, "list", new BaseJSONObject(), true, listener, PatientListRes.class);
	}

	public static void getPatientDetail(Context context, long patId, IHttpRequestListener<PatientDetailRes> listener) {
		restPost(context, SERVICE, "detail", pat(patId), true, listener, PatientDetailRes.class);
	}

	/** param: patName, idCardNo, phoneNo, relation, sex, birthday, guardianName, guardianIdCard, defaultFlag */
	public static void addPatient(Context context, BaseJSONObject param, IHttpRequestListener<PatientDetailRes> listener) {
		// The caller builds the whole body, with keys as in the comment above. Nothing is added
		// here, not even a hosId.
		restPost(context, SERVICE, "add", param, true, listener, PatientDetailRes.class);
	}

	public static void deletePatient(Context context, long patId, IHttpRequestListener<Boolean> listener) {
		// No bean class is passed for the Boolean results, here and in the other setters of this
		// class.
		restPost(context, SERVICE, "delete", pat(patId), true, listener, null);
	}

	/** fields: patPhone / patRelationship / idCardNo */
	public static void modifyPatient(Context context, long patId, BaseJSONObject fields, IHttpRequestListener<PatientDetailRes> listener) {
		// Writes patId into the caller's object, so fields is changed in place. Reusing it for
		// another patient overwrites the key each time.
		fields.put("patId", patId);
		restPost(context, SERVICE, "modify", fields, true, listener, PatientDetailRes.class);
	}

	public static void setDefaultPatient(Context context, long patId, boolean isDefault, IHttpRequestListener<Boolean> listener) {
		// isDefault is sent as given; true and false both go to the same setDefault sub name.
		restPost(context, SERVICE, "setDefault", pat(patId).put("isDefault", isDefault), true, listener, null);
	}

	public static void getCardList(Context context, long patId, IHttpRequestListener<PatientCardListRes> listener) {
		restPost(context, SERVICE, "cards", pat(patId), true, listener, PatientCardListRes.class);
	}

	public static void setDefaultCard(Context context, long patId, long pcId, boolean isDefault, IHttpRequestListener<Boolean> listener) {
		// Needs both the owning patient's patId and the card's pcId.
		restPost(context, SERVICE, "cardDefault", pat(patId).put("pcId", pcId).put("isDefault", isDefault), true, listener, null);
	}

	public static void releaseCard(Context context, long patId, long pcId, IHttpRequestListener<Boolean> listener) {
		restPost(context, SERVICE, "cardRelease", pat(patId).put("pcId", pcId), true, listener, null);
	}

	public static void getCardTypes(Context context, IHttpRequestListener<PatientCardTypeListRes> listener) {
		restPost(context, SERVICE, "cardTypes", new BaseJSONObject(), true, listener, PatientCardTypeListRes.class);
	}

	public static void getCardAddHelp(Context context, IHttpRequestListener<PatientCardAddHelpRes> listener) {
		restPost(context, SERVICE, "cardHelp", new BaseJSONObject(), true, listener, PatientCardAddHelpRes.class);
	}

	/** 医院按就诊人身份证登记的该类卡 */
	public static void getHospitalCards(Context context, long patId, int cardType, IHttpRequestListener<PatientCardAddRes> listener) {
		// Looks cards up by patId and cardType only; unlike addCard, no card number is sent.
		restPost(context, SERVICE, "hosCards", pat(patId).put("cardType", cardType), true, listener, PatientCardAddRes.class);
	}

	public static void addCard(Context context, long patId, int cardType, String cardNo, IHttpRequestListener<PatientCardAddRes> listener) {
		// The card number is sent under the key patCardNo.
		restPost(context, SERVICE, "cardAdd", pat(patId).put("cardType", cardType).put("patCardNo", cardNo), true, listener,
				PatientCardAddRes.class);
	}

	public static void getCardDetail(Context context, long patId, long pcId, final IHttpRequestTimeListener<PatientCardListRes> listener) {
		// Adapts the plain listener. On success it calls the time listener's five-argument
		// onSuccess with the last two arguments null; failures pass through as they are.
		restPost(context, SERVICE, "cardDetail", pat(patId).put("pcId", pcId), true, new IHttpRequestListener<PatientCardListRes>() {
			@Override
			public void onSuccess(PatientCardListRes obj, List<PatientCardListRes> list, String msg) {
				listener.onSuccess(obj, list, msg, null, null);
			}

			@Override
			public void onFail(String code, String msg) {
				listener.onFail(code, msg);
			}
		}, PatientCardListRes.class);
	}

	/** 验证码发往医院登记的手机号 */
	public static void sendAuthCode(Context context, long patId, long pcId, IHttpRequestListener<Boolean> listener) {
		// The code is requested for card pcId of patient patId. checkAuthCode and bindAuth send a
		// code back with the same two ids.
		restPost(context, SERVICE, "sendAuthCode", pat(patId).put("pcId", pcId), true, listener, null);
	}

	public static void checkAuthCode(Context context, long patId, long pcId, String code, IHttpRequestListener<Boolean> listener) {
		// Sends the same body as bindAuth, namely patId, pcId and code; only the sub name differs.
		restPost(context, SERVICE, "checkAuthCode", pat(patId).put("pcId", pcId).put("code", code), true, listener, null);
	}

	public static void bindAuth(Context context, long patId, long pcId, String code, IHttpRequestListener<Boolean> listener) {
		restPost(context, SERVICE, "bindAuth", pat(patId).put("pcId", pcId).put("code", code), true, listener, null);
	}
}
