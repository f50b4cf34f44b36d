/*
 * Triage-guide requests under the "iguide" service. The body part, symptom and sub-symptom queries
 * narrow step by step by id, and each sends the chosen sex. getDeptList then maps a symptom or
 * sub-symptom id to departments and always sends sex ALL. All bodies come from param, which pairs
 * the current hosId with the sex's int value.
 */
package com.wellebex.netbus.v1.request;

import android.content.Context;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.iguide.BodyRegionsRes;
import com.wellebex.netbus.v1.response.iguide.DiseaseSymptomsRes;
import com.wellebex.netbus.v1.response.iguide.IguideDeptRes;

/**
 * 导诊接口（iguide/*），结果均为列表；请求体带当前医院 hosId
 */
public class IguideRequestManager extends BaseRequestManager {

	private static final String IGUIDE = "iguide";
	/** 由症状、细分症状查科室 */
	public static final String INTERFACE_SYMPTOM = "symptom", INTERFACE_SUB_SYMPTOM = "subSymptom";

	public enum IguideSexEnum {
		/**
		 * These int values are what the sex key carries: ALL is 0, MALE is 1 and FEMALE is 2.
		 */
		ALL(0), MALE(1), FEMALE(2);

		private final int value;

		IguideSexEnum(int value) {
			this.value = value;
		}

		/**
		 * Looks the value up linearly. Any value with no matching constant, e.g. 5 or -1, falls
		 * back to ALL instead of failing.
		 */
		public static IguideSexEnum of(int value) {
			for (IguideSexEnum sex : values()) {
				if (sex.value == value) {
					return sex;
				}
			}
			return ALL;
		}
	}

	/** parentId 为 0 时为一级部位 */
	public static void getBodyRegions(Context context, long parentId, IguideSexEnum sex,
			IHttpRequestListener<BodyRegionsRes> listener) {
		restPost(context, IGUIDE, "bodyParts", param(sex).put("parentId", parentId), true, listener, BodyRegionsRes.class);
	}

	public static void getSymptoms(Context context, long bodyPartId, IguideSexEnum sex,
			IHttpRequestListener<DiseaseSymptomsRes> listener) {
		restPost(context, IGUIDE, "symptoms", param(sex).put("bodyPartId", bodyPartId), true, listener,
				DiseaseSymptomsRes.class);
	}

	public static void getSubSymptoms(Context context, long symptomId, IguideSexEnum sex,
			IHttpRequestListener<DiseaseSymptomsRes> listener) {
		restPost(context, IGUIDE, "subSymptoms", param(sex).put("symptomId", symptomId), true, listener,
				DiseaseSymptomsRes.class);
	}

	/** interfaceNo 为 INTERFACE_SYMPTOM 或 INTERFACE_SUB_SYMPTOM */
	public static void getDeptList(Context context, String interfaceNo, long sympId,
			IHttpRequestListener<IguideDeptRes> listener) {
		// interfaceNo is sent unchecked as type and sympId as id. Sex is fixed to ALL for this
		// lookup.
		restPost(context, IGUIDE, "depts", param(IguideSexEnum.ALL).put("type", interfaceNo).put("id", sympId), true,
				listener, IguideDeptRes.class);
	}

	/**
	 * Reads sex.value directly, so sex must not be null.
	 */
	private static BaseJSONObject param(IguideSexEnum sex) {
		return new BaseJSONObject().put("hosId", WellebexServerManager.getWellebexHosId()).put("sex", sex.value);
	}
}
