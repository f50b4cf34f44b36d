package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Accounts: users, sign-in sessions, check codes, password and secret questions.
 * S = session required, R = a signed-in user's session (else 1001).
 *   user/singleLogin {userName, userPsw} S -> {usId, accessToken, refreshToken, realName, phoneNo, nickname,
 *                                  headPhoto, email, city}; a new session linked to the user replaces the
 *                                  caller's one; unknown phone or wrong password -> 1002 with a message
 *   user/logout R                  -> true; the session ends
 *   user/sendSmsCode {moblie, type "reg"|"forget"} S -> true; a new 6-digit code kept for the phone
 *                                  (reg: the phone must be free; forget: registered)
 *   user/matchSmsCode {mobile, smscode} S -> whether it is the code last sent to the phone
 *   user/checkInviteCode {invitejson} S -> true when empty, one of account.inviteCodes or a user's invitation code
 *                                  (menu/invitationCode); then the session's next signup counts as that user's invitee
 *   user/regProtocol {regui} S     -> {url} the agreement page
 *   user/signup {moblie, smscode, optpwd, optpwd_double} S -> {cust_num}; code must match, passwords equal
 *                                  and 6-16 chars, phone free; the code is used up
 *   user/forgetCheck {mobile, smscode} S -> {accountValue, secuQsList:[{id, q}]} of the phone's user
 *                                  (no questions while the user's secret questions are off)
 *   user/forgetPatient {mobile, smscode, patName} S -> true when patName is one of the user's patients
 *                                  (PatientService's, else 301002)
 *   user/forgetAnswer {mobile, smscode, questionId, answer} S -> true when the answer fits the question
 *   user/forgetReset {mobile, smscode, newPsw, patName | questionId + answer} S -> true; password replaced,
 *                                  code used up
 *   user/info R                    -> {nickName, sex (1 male, 2 female), work, phone, addr, headPhoto}
 *   user/infoUpdate {list:[{type: nickName|work|addr|sex, value}]} R -> true
 *   user/centerCounts R            -> [{docNum, invatationNum, articleCount}] sizes of the user's followDocs,
 *                                  invitees and articles (HealthService's followed articles) lists
 *   user/invitees R                -> [{nickName, regDate}] the users who signed up with the user's invitation code
 *   user/consultRecords R          -> [{docName, deptName, date, question}] the user's consultations
 *   user/tags R                    -> [tag] the user's tags
 *   user/tagsSave {tags:[tag]} R   -> true; the tags replace the user's, trimmed, empty and repeated ones dropped
 *   user/headPhoto {image (base64)} R -> {headPhoto} a data url of the picture (jpeg or png), kept on the user
 *   security/modifyPsw {oldPsw, newPsw} R -> true; old must match
 *   security/checkPsw {psw} R      -> whether it is the user's password
 *   security/questions S           -> [{id, q}] all questions
 *   security/secretState R         -> {open, setted}
 *   security/secretSwitch {open} R -> true; opening needs questions set
 *   security/secretSet {list:[{id, answer}]} R -> true; at least 3 different known questions, answers not empty
 * Data (hospital.json "account"): users [{usId, phone, password, nickname, realName, sex, work, addr, headPhoto,
 *   regDate, secret [{id, answer}], secretOn, followDocs?, invitees? [usId], consults?, tags?}], questions [{id, q}], inviteCodes [], regProtocol.
 */
public class AccountService implements HospitalServer.Service {

	static final String NO_PATIENT = "301002";
	private static final Set<String> USER_ROUTES = new HashSet<>(Arrays.asList("user/logout", "user/info",
			"user/infoUpdate", "user/headPhoto", "user/centerCounts", "user/invitees", "user/consultRecords", "user/tags",
			"user/tagsSave", "security/modifyPsw", "security/checkPsw", "security/secretState",
			"security/secretSwitch", "security/secretSet"));
	private static final Map<HospitalServer, AccountService> OF = Collections.synchronizedMap(new WeakHashMap<>());

	private final HospitalServer server;
	private final JSONObject account;
	private final Map<String, String> codes = new ConcurrentHashMap<>();

	AccountService(HospitalServer server) {
		this.server = server;
		account = server.data.getJSONObject("account");
		OF.put(server, this);
	}

	public static AccountService of(HospitalServer server) {
		return OF.get(server);
	}

	/** The check code last sent to a phone (what the person would read in the SMS). */
	public String sentCode(String phone) {
		return codes.get(phone);
	}

	/** Whether a signed-in session of the user has push on. */
	public boolean pushOn(String usId) {
		for (HospitalServer.Session s : server.sessions.values()) {
			if (s.user != null && usId.equals(s.usId)) {
				return s.push;
			}
		}
		return false;
	}

	@Override
	public Object serve(String route, HttpExchange ex, JSONObject body) throws HospitalServer.Fail {
		switch (route) {
		case "user/singleLogin":
			server.session(ex);
			return login(ex, body.getString("userName"), body.getString("userPsw"));
		case "user/sendSmsCode": {
			server.session(ex);
			String phone = body.getString("moblie");
			if (phone == null || !phone.matches("1\\d{10}")) {
				throw fail("手机号格式不正确");
			}
			if ("forget".equals(body.getString("type")) == (user(phone) == null)) {
				throw fail(user(phone) == null ? "该手机号尚未注册" : "该手机号已注册");
			}
			codes.put(phone, String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
			return true;
		}
		case "user/matchSmsCode":
			server.session(ex);
			return codeFits(body.getString("mobile"), body.getString("smscode"));
		case "user/checkInviteCode": {
			server.session(ex);
			String code = body.getString("invitejson");
			String inviter = HomeService.of(server).inviter(code);
			server.session(ex).inviter = inviter != null && userById(inviter) != null ? inviter : null;
			return code == null || code.isEmpty() || account.getJSONArray("inviteCodes").contains(code)
					|| server.session(ex).inviter != null;
		}
		case "user/regProtocol":
			server.session(ex);
			return HospitalServer.obj("url", HospitalServer.fileUrl(ex, account.getString("regProtocol")));
		case "user/signup":
			return signup(body, server.session(ex));
		case "user/forgetCheck": {
			server.session(ex);
			JSONObject u = forgetUser(body);
			JSONArray qs = new JSONArray();
			for (Object o : u.getBooleanValue("secretOn") ? u.getJSONArray("secret") : new JSONArray()) {
				qs.add(question(((JSONObject) o).getString("id")));
			}
			return HospitalServer.obj("accountValue", u.getString("usId"), "secuQsList", qs);
		}
		case "user/forgetPatient":
			server.session(ex);
			checkPatient(forgetUser(body), body.getString("patName") == null ? "" : body.getString("patName"));
			return true;
		case "user/forgetAnswer":
			server.session(ex);
			return answerFits(forgetUser(body), body.getString("questionId"), body.getString("answer"));
		case "user/forgetReset": {
			server.session(ex);
			JSONObject u = forgetUser(body);
			if (body.getString("patName") != null) {
				checkPatient(u, body.getString("patName"));
			} else if (!u.getBooleanValue("secretOn")
					|| !answerFits(u, body.getString("questionId"), body.getString("answer"))) {
				throw fail("安全问题答案不正确");
			}
			u.put("password", newPassword(body.getString("newPsw"), body.getString("newPsw")));
			codes.remove(u.getString("phone"));
			return true;
		}
		case "security/questions":
			server.session(ex);
			return account.getJSONArray("questions");
		default:
			if (!USER_ROUTES.contains(route)) {
				return HospitalServer.UNKNOWN;
			}
		}
		HospitalServer.Session s = server.session(ex);
		JSONObject u = s.user;
		if (u == null) {
			throw new HospitalServer.Fail(HospitalServer.SESSION_INVALID, "请先登录");
		}
		switch (route) {
		case "user/logout":
			server.sessions.remove(s.accessToken);
			return true;
		case "user/info":
			return HospitalServer.obj("nickName", u.getString("nickname"), "sex", u.getIntValue("sex"),
					"work", u.getString("work"), "phone", u.getString("phone"), "addr", u.getString("addr"),
					"headPhoto", u.getString("headPhoto"));
		case "user/infoUpdate": {
			JSONArray list = body.getJSONArray("list");
			for (int i = 0; list != null && i < list.size(); i++) {
				updateInfo(u, list.getJSONObject(i).getString("type"), list.getJSONObject(i).getString("value"));
			}
			return true;
		}
		case "user/centerCounts": {
			JSONArray out = new JSONArray();
			out.add(HospitalServer.obj("docNum", size(u, "followDocs"), "invatationNum", size(u, "invitees"),
					"articleCount", size(u, "articles")));
			return out;
		}
		case "user/invitees": {
			JSONArray out = new JSONArray();
			for (Object o : list(u, "invitees")) {
				JSONObject i = userById((String) o);
				out.add(HospitalServer.obj("nickName", i.getString("nickname"), "regDate", i.getString("regDate")));
			}
			return out;
		}
		case "user/consultRecords":
			return list(u, "consults");
		case "user/tags":
			return list(u, "tags");
		case "user/tagsSave": {
			Set<String> tags = new LinkedHashSet<>();
			for (Object t : body.getJSONArray("tags")) {
				if (t != null && !t.toString().trim().isEmpty()) {
					tags.add(t.toString().trim());
				}
			}
			u.put("tags", new JSONArray(new ArrayList<>(tags)));
			return true;
		}
		case "user/headPhoto": {
			String image = body.getString("image");
			if (image == null || image.isEmpty()) {
				throw fail("没有图片");
			}
			// JPEG data starts with FF D8, which is "/9j/" in base64
			u.put("headPhoto", "data:image/" + (image.startsWith("/9j/") ? "jpeg" : "png") + ";base64," + image);
			return HospitalServer.obj("headPhoto", u.getString("headPhoto"));
		}
		case "security/modifyPsw":
			if (!u.getString("password").equals(body.getString("oldPsw"))) {
				throw fail("原密码不正确");
			}
			u.put("password", newPassword(body.getString("newPsw"), body.getString("newPsw")));
			return true;
		case "security/checkPsw":
			return u.getString("password").equals(body.getString("psw"));
		case "security/secretState":
			return HospitalServer.obj("open", u.getBooleanValue("secretOn"), "setted", !u.getJSONArray("secret").isEmpty());
		case "security/secretSwitch": {
			boolean open = body.getBooleanValue("open");
			if (open && u.getJSONArray("secret").isEmpty()) {
				throw fail("请先设置安全问题");
			}
			u.put("secretOn", open);
			return true;
		}
		case "security/secretSet": {
			JSONArray list = body.getJSONArray("list");
			Set<String> ids = new HashSet<>();
			for (int i = 0; list != null && i < list.size(); i++) {
				JSONObject qa = list.getJSONObject(i);
				String a = qa.getString("answer");
				if (question(qa.getString("id")) == null || a == null || a.trim().isEmpty()) {
					throw fail("请选择问题并填写答案");
				}
				ids.add(qa.getString("id"));
			}
			if (ids.size() < 3 || ids.size() != list.size()) {
				throw fail("请设置3个不同的安全问题");
			}
			u.put("secret", list);
			return true;
		}
		default:
			return HospitalServer.UNKNOWN;
		}
	}

	private static int size(JSONObject u, String list) {
		return u.get(list) instanceof Collection ? ((Collection<?>) u.get(list)).size() : 0;
	}

	private static JSONArray list(JSONObject u, String list) {
		return u.getJSONArray(list) == null ? new JSONArray() : u.getJSONArray(list);
	}

	private static void updateInfo(JSONObject u, String type, String value) throws HospitalServer.Fail {
		if (value == null || value.trim().isEmpty() || value.equals("null")) {
			throw fail("内容不能为空");
		}
		switch (type == null ? "" : type) {
		case "nickName":
			u.put("nickname", value.trim());
			break;
		case "work":
		case "addr":
			u.put(type, value.trim());
			break;
		case "sex":
			if (!value.equals("1") && !value.equals("2")) {
				throw fail("性别不正确");
			}
			u.put("sex", Integer.parseInt(value));
			break;
		default:
			throw fail("不能修改 " + type);
		}
	}

	private JSONObject login(HttpExchange ex, String phone, String psw) throws HospitalServer.Fail {
		JSONObject u = user(phone);
		if (u == null || !u.getString("password").equals(psw)) {
			throw new HospitalServer.Fail(HospitalServer.LOGIN_FAIL, "账号或密码错误");
		}
		HospitalServer.Session old = server.session(ex);
		server.sessions.remove(old.accessToken);
		HospitalServer.Session s = new HospitalServer.Session();
		s.user = u;
		s.usId = u.getString("usId");
		s.unicode = old.unicode;
		s.accessToken = HospitalServer.token();
		s.refreshToken = HospitalServer.token();
		server.sessions.put(s.accessToken, s);
		return HospitalServer.obj("usId", s.usId, "accessToken", s.accessToken, "refreshToken", s.refreshToken,
				"realName", u.getString("realName"), "phoneNo", phone, "nickname", u.getString("nickname"),
				"headPhoto", u.getString("headPhoto"), "email", null, "city", u.getString("addr"));
	}

	private JSONObject signup(JSONObject body, HospitalServer.Session s) throws HospitalServer.Fail {
		String phone = body.getString("moblie");
		if (user(phone) != null) {
			throw fail("该手机号已注册");
		}
		if (!codeFits(phone, body.getString("smscode"))) {
			throw fail("验证码有误");
		}
		JSONObject u = HospitalServer.obj("usId", "u" + (account.getJSONArray("users").size() + 1), "phone", phone,
				"password", newPassword(body.getString("optpwd"), body.getString("optpwd_double")),
				"nickname", phone, "realName", null, "sex", 0, "work", null, "addr", null, "headPhoto", null,
				"regDate", LocalDate.now().toString(), "secret", new JSONArray(), "secretOn", false);
		account.getJSONArray("users").add(u);
		if (s.inviter != null) {
			JSONObject inviter = userById(s.inviter);
			if (inviter.getJSONArray("invitees") == null) {
				inviter.put("invitees", new JSONArray());
			}
			inviter.getJSONArray("invitees").add(u.getString("usId"));
		}
		codes.remove(phone);
		return HospitalServer.obj("cust_num", phone);
	}

	private JSONObject forgetUser(JSONObject body) throws HospitalServer.Fail {
		JSONObject u = user(body.getString("mobile"));
		if (u == null || !codeFits(body.getString("mobile"), body.getString("smscode"))) {
			throw fail("验证码有误");
		}
		return u;
	}

	private void checkPatient(JSONObject u, String patName) throws HospitalServer.Fail {
		if (patName != null && PatientService.of(server).patients(u.getString("usId")).stream()
				.noneMatch(p -> patName.trim().equals(p.getString("patName")))) {
			throw new HospitalServer.Fail(NO_PATIENT, "该就诊人账号不存在");
		}
	}

	private boolean answerFits(JSONObject u, String id, String answer) {
		for (Object o : u.getJSONArray("secret")) {
			JSONObject qa = (JSONObject) o;
			if (qa.getString("id").equals(id)) {
				return answer != null && qa.getString("answer").equals(answer.trim());
			}
		}
		return false;
	}

	private String newPassword(String p1, String p2) throws HospitalServer.Fail {
		if (p1 == null || p1.length() < 6 || p1.length() > 16) {
			throw fail("密码须为6-16位");
		}
		if (!p1.equals(p2)) {
			throw fail("两次输入的密码不一致");
		}
		return p1;
	}

	private boolean codeFits(String phone, String code) {
		return phone != null && code != null && code.equals(codes.get(phone));
	}

	private JSONObject question(String id) {
		for (Object o : account.getJSONArray("questions")) {
			if (((JSONObject) o).getString("id").equals(id)) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	private JSONObject userById(String usId) {
		for (Object o : account.getJSONArray("users")) {
			if (((JSONObject) o).getString("usId").equals(usId)) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	private JSONObject user(String phone) {
		for (Object o : account.getJSONArray("users")) {
			if (((JSONObject) o).getString("phone").equals(phone)) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	private static HospitalServer.Fail fail(String msg) {
		return new HospitalServer.Fail(HospitalServer.BAD_REQUEST, msg);
	}
}
