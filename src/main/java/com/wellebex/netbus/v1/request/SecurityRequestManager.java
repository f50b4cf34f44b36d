/*
 * Sends account-security requests to the security service: changing and checking the password,
 * fetching the secret questions, reading and switching the secret-question state, and saving
 * answers. Calls that only report success pass a null bean, so their reply is not parsed into a
 * class.
 */
package com.wellebex.netbus.v1.request;

import android.content.Context;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.user.SecretQuestionSettedRes;
import com.wellebex.netbus.v1.response.user.SecretQuestionSwitchRes;
import com.wellebex.netbus.v1.response.user.SecurityQuestionRes;

import org.json.JSONArray;

/**
 * 账号安全接口（service "security"）：密码、安全问题
 */
public class SecurityRequestManager extends BaseRequestManager {

	private static final String SERVICE = "security";

	public static void modifyPsw(Context context, String oldPsw, String newPsw, IHttpRequestListener<Boolean> listener) {
		BaseJSONObject param = new BaseJSONObject();
		param.put("oldPsw", oldPsw);
		param.put("newPsw", newPsw);
		restPost(context, SERVICE, "modifyPsw", param, true, listener, null);
	}

	public static void checkPsw(Context context, String psw, IHttpRequestListener<Boolean> listener) {
		BaseJSONObject param = new BaseJSONObject();
		param.put("psw", psw);
		restPost(context, SERVICE, "checkPsw", param, true, listener, null);
	}

	public static void getQuestions(Context context, IHttpRequestListener<SecurityQuestionRes> listener) {
		restPost(context, SERVICE, "questions", new BaseJSONObject(), true, listener, SecurityQuestionRes.class);
	}

	public static void getSecretSwitch(Context context, IHttpRequestListener<SecretQuestionSwitchRes> listener) {
		restPost(context, SERVICE, "secretState", new BaseJSONObject(), true, listener, SecretQuestionSwitchRes.class);
	}

	public static void getSecretSetted(Context context, IHttpRequestListener<SecretQuestionSettedRes> listener) {
		// Posts the same secretState request as getSecretSwitch. Only the class the reply is
		// parsed into differs, so two typed views come from one endpoint.
		restPost(context, SERVICE, "secretState", new BaseJSONObject(), true, listener, SecretQuestionSettedRes.class);
	}

	public static void setSecretSwitch(Context context, boolean open, IHttpRequestListener<Boolean> listener) {
		BaseJSONObject param = new BaseJSONObject();
		param.put("open", open);
		restPost(context, SERVICE, "secretSwitch", param, true, listener, null);
	}

	/** ids 与 answers 一一对应 */
	public static void setSecret(Context context, String[] ids, String[] answers, IHttpRequestListener<Boolean> listener) {
		// ids and answers are paired by index. answers must be at least as long as ids, or
		// answers[i] throws; extra answers are ignored. For example, two ids give list [{id,
		// answer}, {id, answer}].
		JSONArray list = new JSONArray();
		for (int i = 0; i < ids.length; i++) {
			BaseJSONObject qa = new BaseJSONObject();
			qa.put("id", ids[i]);
			qa.put("answer", answers[i]);
			list.put(qa);
		}
		BaseJSONObject param = new BaseJSONObject();
		param.put("list", list);
		restPost(context, SERVICE, "secretSet", param, true, listener, null);
	}
}
