package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Patients and their hospital cards, per signed-in user (every route needs one, else 1001).
 *   patient/list                    -> [{patientId, patientName, patientIdCard, patientPhone, patientRelationship,
 *                                      defaultFlag, patCardNo, patCardName}] the user's patients, default card shown
 *   patient/detail {patId}          -> {patId, patName, idCardNo, phoneNo, defaultPatFlag, pcId, patCardNo, patCardName,
 *                                      psvFlag, sex, birthday, relation, guardianName, guardianIdCard}
 *   patient/add {patName, phoneNo, relation, defaultFlag, idCardNo | sex + birthday + guardianName [+ guardianIdCard]}
 *                                   -> detail; name needed, phone 1 + 10 digits, relation a relation code, the id
 *                                      card 18 chars with its check digit and not yet among the user's patients
 *                                      (sex and birthday then come from it), at most patient.max patients
 *   patient/delete {patId}          -> true
 *   patient/modify {patId, patPhone | patRelationship | idCardNo} -> detail, each checked as in add
 *   patient/setDefault {patId, isDefault} -> true; at most one default patient
 *   patient/cards {patId}           -> [{pcId, patCardNo, patCardName, patCardType, psvFlag, defaultFlag}]
 *   patient/cardDefault {patId, pcId, isDefault} -> true; at most one default card a patient
 *   patient/cardRelease {patId, pcId} -> true; the card leaves the patient
 *   patient/cardTypes               -> [{cardType, cardTypeName}] of patient.cardTypes
 *   patient/cardHelp                -> {url} the binding help page (patient.cardHelp)
 *   patient/hosCards {patId, cardType} -> [{patCardNo, patCardType}] the hospital's cards of the patient's id card
 *                                      (a child's: the guardian's) not bound yet
 *   patient/cardAdd {patId, cardType, patCardNo} -> {pcId, patCardNo, patCardType, needAuth}; the card must be in
 *                                      patient.hospitalCards with the patient's id card and not bound; when its phone
 *                                      differs from the patient's it is bound unverified (identityFlag "0")
 *   patient/cardDetail {patId, pcId} -> the card as in patient/cards, with identityFlag
 *   patient/sendAuthCode {patId, pcId} -> true; a new 6-digit code for an unverified card, kept for the card
 *   patient/checkAuthCode {patId, pcId, code} -> whether it is that code
 *   patient/bindAuth {patId, pcId, code} -> true; the code must fit, the card becomes verified, the code is used up
 * Data (hospital.json "patient"): max, cardTypes, cardHelp, hospitalCards [{patCardNo, patCardType, idCardNo, phone,
 *   psvFlag}], patients [{usId, patId, patName, idCardNo, phoneNo, relation, sex, birthday,
 *   guardianName, guardianIdCard, defaultFlag, cards [{pcId, patCardNo, patCardName, patCardType, psvFlag, defaultFlag}]}]
 */
public class PatientService implements HospitalServer.Service {

	private final HospitalServer server;
	private final JSONObject patient;
	private final AtomicLong seq = new AtomicLong(5000);
	private final Map<Long, String> authCodes = new ConcurrentHashMap<>();
	private static final Map<HospitalServer, PatientService> OF = Collections.synchronizedMap(new WeakHashMap<>());

	PatientService(HospitalServer server) {
		this.server = server;
		patient = server.data.getJSONObject("patient");
		OF.put(server, this);
	}

	public static PatientService of(HospitalServer server) {
		return OF.get(server);
	}

	/** The code last sent for a card (what the card holder would read in the SMS). */
	public String authCode(long pcId) {
		return authCodes.get(pcId);
	}

	@Override
	public Object serve(String route, HttpExchange ex, JSONObject body) throws HospitalServer.Fail {
		if (!route.startsWith("patient/")) {
			return HospitalServer.UNKNOWN;
		}
		JSONObject user = server.session(ex).user;
		if (user == null) {
			throw new HospitalServer.Fail(HospitalServer.SESSION_INVALID, "请先登录");
		}
		String usId = user.getString("usId");
		switch (route) {
		case "patient/list": {
			JSONArray list = new JSONArray();
			for (JSONObject p : patients(usId)) {
				JSONObject card = defaultCard(p);
				list.add(HospitalServer.obj("patientId", p.getString("patId"), "patientName", p.getString("patName"),
						"patientIdCard", p.getString("idCardNo"), "patientPhone", p.getString("phoneNo"),
						"patientRelationship", p.getString("relation"), "defaultFlag", p.getString("defaultFlag"),
						"patCardNo", card == null ? null : card.getString("patCardNo"),
						"patCardName", card == null ? null : card.getString("patCardName")));
			}
			return list;
		}
		case "patient/detail":
			return detail(find(usId, body));
		case "patient/add":
			return detail(add(usId, body));
		case "patient/delete":
			patient.getJSONArray("patients").remove(find(usId, body));
			return true;
		case "patient/modify": {
			JSONObject p = find(usId, body);
			if (body.containsKey("patPhone")) {
				p.put("phoneNo", phone(body.getString("patPhone")));
			}
			if (body.containsKey("patRelationship")) {
				p.put("relation", relation(body.getString("patRelationship")));
			}
			if (body.containsKey("idCardNo")) {
				String id = idCard(usId, body.getString("idCardNo"), p);
				p.put("idCardNo", id);
				fromIdCard(p, id);
			}
			return detail(p);
		}
		case "patient/setDefault": {
			JSONObject p = find(usId, body);
			if (body.getBooleanValue("isDefault")) {
				for (JSONObject o : patients(usId)) {
					o.put("defaultFlag", "0");
				}
			}
			p.put("defaultFlag", body.getBooleanValue("isDefault") ? "1" : "0");
			return true;
		}
		case "patient/cards":
			return cards(find(usId, body));
		case "patient/cardDefault": {
			JSONObject p = find(usId, body);
			JSONObject card = card(p, body.getLongValue("pcId"));
			if (body.getBooleanValue("isDefault")) {
				for (Object c : cards(p)) {
					((JSONObject) c).put("defaultFlag", "0");
				}
			}
			card.put("defaultFlag", body.getBooleanValue("isDefault") ? "1" : "0");
			return true;
		}
		case "patient/cardRelease": {
			JSONObject p = find(usId, body);
			cards(p).remove(card(p, body.getLongValue("pcId")));
			return true;
		}
		case "patient/cardTypes":
			return patient.getJSONArray("cardTypes");
		case "patient/cardHelp":
			return HospitalServer.obj("url", HospitalServer.fileUrl(ex, patient.getString("cardHelp")));
		case "patient/hosCards": {
			JSONArray list = new JSONArray();
			for (JSONObject c : hospitalCards(find(usId, body), body.getIntValue("cardType"))) {
				if (bound(c.getString("patCardNo")) == null) {
					list.add(HospitalServer.obj("patCardNo", c.getString("patCardNo"), "patCardType", c.getIntValue("patCardType")));
				}
			}
			return list;
		}
		case "patient/cardAdd":
			return addCard(find(usId, body), body.getIntValue("cardType"), body.getString("patCardNo"));
		case "patient/cardDetail":
			return card(find(usId, body), body.getLongValue("pcId"));
		case "patient/sendAuthCode": {
			JSONObject card = card(find(usId, body), body.getLongValue("pcId"));
			if (!"0".equals(card.getString("identityFlag"))) {
				throw fail("该就诊卡已认证");
			}
			authCodes.put(card.getLongValue("pcId"), String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
			return true;
		}
		case "patient/checkAuthCode":
			return body.getString("code") != null && body.getString("code").equals(authCodes.get(body.getLongValue("pcId")))
					&& card(find(usId, body), body.getLongValue("pcId")) != null;
		case "patient/bindAuth": {
			JSONObject card = card(find(usId, body), body.getLongValue("pcId"));
			if (body.getString("code") == null || !body.getString("code").equals(authCodes.get(card.getLongValue("pcId")))) {
				throw fail("验证码有误，请重试");
			}
			authCodes.remove(card.getLongValue("pcId"));
			card.put("identityFlag", "1");
			return true;
		}
		default:
			throw new HospitalServer.Fail(HospitalServer.NOT_FOUND, "no such service: " + route);
		}
	}

	List<JSONObject> patients(String usId) {
		List<JSONObject> list = new ArrayList<>();
		for (Object o : patient.getJSONArray("patients")) {
			if (usId.equals(((JSONObject) o).getString("usId"))) {
				list.add((JSONObject) o);
			}
		}
		return list;
	}

	private JSONObject find(String usId, JSONObject body) throws HospitalServer.Fail {
		for (JSONObject p : patients(usId)) {
			if (p.getString("patId").equals(body.getString("patId"))) {
				return p;
			}
		}
		throw fail("就诊人不存在");
	}

	private static JSONArray cards(JSONObject p) {
		if (p.getJSONArray("cards") == null) {
			p.put("cards", new JSONArray());
		}
		return p.getJSONArray("cards");
	}

	private static JSONObject card(JSONObject p, long pcId) throws HospitalServer.Fail {
		for (Object c : cards(p)) {
			if (((JSONObject) c).getLongValue("pcId") == pcId) {
				return (JSONObject) c;
			}
		}
		throw fail("就诊卡不存在");
	}

	private static JSONObject defaultCard(JSONObject p) {
		JSONObject first = null;
		for (Object c : cards(p)) {
			if ("1".equals(((JSONObject) c).getString("defaultFlag"))) {
				return (JSONObject) c;
			}
			first = first == null ? (JSONObject) c : first;
		}
		return first;
	}

	/** The hospital's cards of a type under the patient's id card (a child's: the guardian's). */
	private List<JSONObject> hospitalCards(JSONObject p, int type) {
		String id = p.getString("idCardNo") != null ? p.getString("idCardNo") : p.getString("guardianIdCard");
		List<JSONObject> list = new ArrayList<>();
		for (Object o : patient.getJSONArray("hospitalCards")) {
			JSONObject c = (JSONObject) o;
			if (c.getIntValue("patCardType") == type && c.getString("idCardNo").equals(id)) {
				list.add(c);
			}
		}
		return list;
	}

	/** The bound card with that number, of any user. */
	private JSONObject bound(String cardNo) {
		for (Object o : patient.getJSONArray("patients")) {
			for (Object c : cards((JSONObject) o)) {
				if (((JSONObject) c).getString("patCardNo").equals(cardNo)) {
					return (JSONObject) c;
				}
			}
		}
		return null;
	}

	private JSONObject addCard(JSONObject p, int type, String cardNo) throws HospitalServer.Fail {
		if (cardNo == null || cardNo.trim().isEmpty()) {
			throw fail("请输入就诊卡号");
		}
		JSONObject reg = null;
		for (Object o : patient.getJSONArray("hospitalCards")) {
			JSONObject c = (JSONObject) o;
			if (c.getIntValue("patCardType") == type && c.getString("patCardNo").equals(cardNo.trim())) {
				reg = c;
			}
		}
		if (reg == null) {
			throw fail("医院没有该就诊卡的登记");
		}
		if (!hospitalCards(p, type).contains(reg)) {
			throw fail("该就诊卡不属于此就诊人");
		}
		if (bound(reg.getString("patCardNo")) != null) {
			throw fail("该就诊卡已被绑定");
		}
		String typeName = "";
		for (Object t : patient.getJSONArray("cardTypes")) {
			if (((JSONObject) t).getIntValue("cardType") == type) {
				typeName = ((JSONObject) t).getString("cardTypeName");
			}
		}
		boolean needAuth = !reg.getString("phone").equals(p.getString("phoneNo"));
		JSONObject card = HospitalServer.obj("pcId", seq.incrementAndGet(), "patCardNo", reg.getString("patCardNo"),
				"patCardName", typeName, "patCardType", type, "psvFlag", reg.getString("psvFlag"),
				"defaultFlag", cards(p).isEmpty() ? "1" : "0", "identityFlag", needAuth ? "0" : "1");
		cards(p).add(card);
		return HospitalServer.obj("pcId", card.getLongValue("pcId"), "patCardNo", card.getString("patCardNo"),
				"patCardType", type, "needAuth", needAuth);
	}

	private JSONObject add(String usId, JSONObject body) throws HospitalServer.Fail {
		if (patients(usId).size() >= patient.getIntValue("max")) {
			throw fail("最多只能添加" + patient.getIntValue("max") + "位就诊人");
		}
		String name = body.getString("patName");
		if (name == null || name.trim().isEmpty()) {
			throw fail("请输入就诊人姓名");
		}
		JSONObject p = HospitalServer.obj("usId", usId, "patId", String.valueOf(seq.incrementAndGet()), "patName", name.trim(),
				"phoneNo", phone(body.getString("phoneNo")), "relation", relation(body.getString("relation")),
				"defaultFlag", "0", "cards", new JSONArray());
		String id = body.getString("idCardNo");
		if (id != null && !id.isEmpty()) {
			p.put("idCardNo", idCard(usId, id, null));
			fromIdCard(p, id);
		} else {
			String guardian = body.getString("guardianName");
			if (body.getString("sex") == null || body.getString("birthday") == null || guardian == null || guardian.isEmpty()) {
				throw fail("无身份证时需填写性别、出生日期和监护人");
			}
			p.put("sex", body.getString("sex"));
			p.put("birthday", body.getString("birthday"));
			p.put("guardianName", guardian);
			p.put("guardianIdCard", body.getString("guardianIdCard"));
		}
		patient.getJSONArray("patients").add(p);
		if ("1".equals(body.getString("defaultFlag"))) {
			for (JSONObject o : patients(usId)) {
				o.put("defaultFlag", o == p ? "1" : "0");
			}
		}
		return p;
	}

	private static String phone(String phone) throws HospitalServer.Fail {
		if (phone == null || !phone.matches("1\\d{10}")) {
			throw fail("手机号格式不正确");
		}
		return phone;
	}

	private String relation(String code) throws HospitalServer.Fail {
		JSONObject items = server.data.getJSONObject("dynamicConfig").getJSONObject("relation").getJSONObject("items");
		if (code == null || !items.containsKey(code)) {
			throw fail("请选择与本人关系");
		}
		return code;
	}

	/** 18 chars, the last the ISO 7064 check of the first 17; not held by another of the user's patients. */
	private String idCard(String usId, String id, JSONObject self) throws HospitalServer.Fail {
		boolean ok = id.matches("\\d{17}[0-9X]");
		if (ok) {
			int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				sum += (id.charAt(i) - '0') * w[i];
			}
			ok = "10X98765432".charAt(sum % 11) == id.charAt(17);
		}
		if (!ok) {
			throw fail("身份证号格式不正确");
		}
		for (JSONObject p : patients(usId)) {
			if (p != self && id.equals(p.getString("idCardNo"))) {
				throw fail("该身份证号的就诊人已存在");
			}
		}
		return id;
	}

	private static void fromIdCard(JSONObject p, String id) {
		p.put("sex", (id.charAt(16) - '0') % 2 == 1 ? "1" : "2");
		p.put("birthday", id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14));
	}

	private static JSONObject detail(JSONObject p) {
		JSONObject card = defaultCard(p);
		JSONObject d = HospitalServer.obj("patId", p.getLongValue("patId"), "patName", p.getString("patName"),
				"idCardNo", p.getString("idCardNo"), "phoneNo", p.getString("phoneNo"), "defaultPatFlag", p.getString("defaultFlag"),
				"sex", p.getString("sex"), "birthday", p.getString("birthday"), "relation", p.getString("relation"),
				"guardianName", p.getString("guardianName"), "guardianIdCard", p.getString("guardianIdCard"));
		if (card != null) {
			d.put("pcId", card.getLongValue("pcId"));
			d.put("patCardNo", card.getString("patCardNo"));
			d.put("patCardName", card.getString("patCardName"));
			d.put("psvFlag", card.getString("psvFlag"));
		}
		return d;
	}

	private static HospitalServer.Fail fail(String msg) {
		return new HospitalServer.Fail(HospitalServer.BAD_REQUEST, msg);
	}
}
