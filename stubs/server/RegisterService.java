/*
 * Simulates the registration and queue endpoints in memory. It edits the shared hospital data in
 * place, so schedule "slots" and "taken" changes and queue reminder settings are seen by
 * everything else that reads that data. Orders live only in a map keyed by regId, which counts up
 * from 7001, so they are lost when the instance goes. All entry points synchronize on the
 * instance. The constructor files the instance in a weakly keyed map, so of(server) returns null
 * until the service for that server has been built.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Registrations: a booking takes one place of a schedule (hospital.json "schedules", its "slots" left; the place numbers
 * taken are kept in its "taken"), cancelling frees it.
 * S = session, R = signed-in user (else 1001), patId must be the user's patient.
 *   register/notice {regType} S -> {noticeUrl, hosAreaLevel} the notice page; hosAreaLevel: the hospital has areas
 *   register/check {regType} R  -> true; same-day (2) only when some schedule is today
 *   register/deptList {areaId} S -> [{depSectionid, depSectionName}] departments with schedules (in the area; 0 = any)
 *   register/submit {schId, takeIndex, expectStime, expectEtime, patId, pcId, regType} R -> the order (as detail); a
 *                               schedule without places left, or a place (takeIndex) taken or not in it, is refused;
 *                               fee 0 is done at once, else not paid
 *                               (regStatus 0, payEndTime = now + 15 min)
 *   register/detail {regId} R   -> {regId, regStatus, regText, regType, patId, patName, idCardNo, pcId, cardNumber, docId,
 *                               docName, titleShown, deptId, deptName, sectId, sectName, hosDistId, cost, time, week,
 *                               payEndTime, takeIndex, takePsw, orderTime}
 *   register/list {patId, pageIndex, pageSize} R -> page of the patient's orders (as detail), newest first
 *   register/cancel {regId, reason} R -> true; a not-paid or done order is cancelled (regStatus 3), its place freed
 *   register/delete {regId} R   -> true; only a cancelled order
 * regStatus: 0 not paid, 1 done, 3 cancelled. paid(regId) (the pay engine's or a test's call) makes an order done;
 * unpaid(regId, usId) gives PayService the order to pay (not paid, before payEndTime).
 * Queues of the signed-in user's patients (R: signed-in user, else 1001; patId must be the user's patient).
 *   queue/list {patId} R -> [{queueId, patId, patName, docName, docPhoto, offName, offLoc, callNum, patQueNum, differNum,
 *                            remind, ring, vib, alertContent}]; alertContent is set while a reminded queue has at
 *                            most advanceNum patients before the patient's number
 *   queue/add {patId, queueId, advanceNum} R -> true (reminder on); queue/del {patId, queueId} R -> true (off)
 *   queue/setting {patId, queueId, ring, vib, advanceNum} R -> true (reminder on with these settings)
 * callNext(queueId, n) (a test's call) moves the queue's called number on, as the clinic would.
 * Data (hospital.json "register"): notice (the notice page), queues [{queueId, patId, docId, callNum, patQueNum}].
 */
public class RegisterService implements HospitalServer.Service {

	private static final Map<HospitalServer, RegisterService> OF = Collections.synchronizedMap(new WeakHashMap<>());
	private final HospitalServer server;
	private final JSONObject register;
	private final Map<Long, JSONObject> orders = new LinkedHashMap<>();
	private final AtomicLong seq = new AtomicLong(7000);
	private static final int NOT_PAY = 0, DONE = 1, CANCELLED = 3;
	private static final String[] STATUS = {"待支付", "预约成功", "", "已取消"};

	RegisterService(HospitalServer server) {
		this.server = server;
		register = server.data.getJSONObject("register");
		OF.put(server, this);
	}

	public static RegisterService of(HospitalServer server) {
		return OF.get(server);
	}

	public synchronized void paid(long regId) {
		JSONObject r = orders.get(regId);
		if (r != null && r.getIntValue("regStatus") == NOT_PAY) {
			status(r, DONE);
		}
	}

	/** The user's order for the pay engine (PayService 100): only a not-paid one within its pay time. */
	public synchronized JSONObject unpaid(long regId, String usId) throws HospitalServer.Fail {
		JSONObject r = orders.get(regId);
		if (r == null || !r.getString("usId").equals(usId)) {
			throw new HospitalServer.Fail(HospitalServer.NOT_FOUND, "挂号记录不存在");
		}
		if (r.getIntValue("regStatus") != NOT_PAY) {
			throw new HospitalServer.Fail(HospitalServer.BAD_REQUEST, "该挂号无需支付");
		}
		if (System.currentTimeMillis() > r.getLongValue("payEndTime")) {
			throw new HospitalServer.Fail(HospitalServer.BAD_REQUEST, "支付已超时，该挂号不能再支付");
		}
		return r;
	}

	public synchronized void callNext(String queueId, int n) {
		JSONObject q = queue(queueId);
		q.put("callNum", q.getIntValue("callNum") + n);
	}

	@Override
	public synchronized Object serve(String route, HttpExchange ex, JSONObject body) throws HospitalServer.Fail {
		if (route.startsWith("register/")) {
			return register(route, ex, body);
		}
		if (!route.startsWith("queue/")) {
			return HospitalServer.UNKNOWN;
		}
		JSONObject user = server.session(ex).user;
		if (user == null) {
			throw new HospitalServer.Fail(HospitalServer.SESSION_INVALID, "请先登录");
		}
		JSONObject pat = patient(user, body.getString("patId"));
		switch (route) {
		case "queue/list": {
			JSONArray out = new JSONArray();
			for (Object o : register.getJSONArray("queues")) {
				JSONObject q = (JSONObject) o;
				if (q.getString("patId").equals(pat.getString("patId"))) {
					out.add(row(ex, q, pat));
				}
			}
			return out;
		}
		case "queue/add":
		case "queue/setting":
		case "queue/del": {
			JSONObject q = queue(body.getString("queueId"));
			if (!q.getString("patId").equals(pat.getString("patId"))) {
				throw new HospitalServer.Fail(HospitalServer.NOT_FOUND, "排队不存在");
			}
			boolean on = !route.equals("queue/del");
			q.put("remind", on ? 1 : 0);
			if (on) {
				q.put("advanceNum", Math.max(1, body.getIntValue("advanceNum")));
				q.put("ring", route.equals("queue/add") ? 1 : body.getIntValue("ring"));
				q.put("vib", body.getIntValue("vib"));
			}
			return true;
		}
		default:
			return HospitalServer.UNKNOWN;
		}
	}

	private Object register(String route, HttpExchange ex, JSONObject body) throws HospitalServer.Fail {
		switch (route) {
		case "register/notice":
			return HospitalServer.obj("noticeUrl", HospitalServer.fileUrl(ex, register.getString("notice")), "hosAreaLevel",
					server.list("areas").size() > 1);
		case "register/deptList": {
			long area = body.getLongValue("areaId");
			JSONArray out = new JSONArray();
			for (JSONObject d : server.list("departments")) {
				for (JSONObject sch : server.list("schedules")) {
					if (sch.getLongValue("deptId") == d.getLongValue("id") && (area == 0 || sch.getLongValue("areaId") == area)) {
						out.add(HospitalServer.obj("depSectionid", d.getLongValue("id"), "depSectionName", d.getString("name")));
						break;
					}
				}
			}
			return out;
		}
		default:
			break;
		}
		JSONObject user = server.session(ex).user;
		if (user == null) {
			throw new HospitalServer.Fail(HospitalServer.SESSION_INVALID, "请先登录");
		}
		switch (route) {
		case "register/check":
			if (body.getIntValue("regType") == 2) {
				for (JSONObject sch : server.list("schedules")) {
					if (date(sch).equals(LocalDate.now())) {
						return true;
					}
				}
				throw new HospitalServer.Fail(HospitalServer.BAD_REQUEST, "今日暂无可挂的号");
			}
			return true;
		case "register/submit": {
			JSONObject pat = patient(user, body.getString("patId"));
			JSONObject sch = find("schedules", body.getLongValue("schId"));
			if (sch.getIntValue("slots") <= 0) {
				throw new HospitalServer.Fail(HospitalServer.BAD_REQUEST, "该号源已约满，请选择其他号源");
			}
			sch.putIfAbsent("taken", new JSONArray());
			JSONArray taken = sch.getJSONArray("taken");
			int index = body.getIntValue("takeIndex");
			if (index < 1 || index > sch.getIntValue("slots") + taken.size() || taken.contains(index)) {
				throw new HospitalServer.Fail(HospitalServer.BAD_REQUEST, "该号已被预约，请选择其他号源");
			}
			taken.add(index);
			sch.put("slots", sch.getIntValue("slots") - 1);
			JSONObject doc = find("doctors", sch.getLongValue("docId"));
			JSONObject dept = find("departments", sch.getLongValue("deptId"));
			LocalDate day = date(sch);
			long regId = seq.incrementAndGet();
			JSONObject r = HospitalServer.obj("regId", regId, "regType", body.getIntValue("regType"), "schId",
					sch.getLongValue("id"), "usId", user.getString("usId"), "patId", pat.getLongValue("patId"), "patName",
					pat.getString("patName"), "idCardNo", pat.getString("idCardNo"), "pcId", body.getLongValue("pcId"), "cardNumber", card(pat, body.getLongValue("pcId")),
					"docId", doc.getLongValue("id"), "docName", doc.getString("name"), "titleShown", doc.getString("title"),
					"deptId", dept.getLongValue("id"), "deptName", dept.getString("name"), "sectId", dept.getLongValue("id"),
					"sectName", find("areas", sch.getLongValue("areaId")).getString("name"), "hosDistId",
					sch.getLongValue("areaId"), "cost", sch.getDoubleValue("fee"), "time", day + " " + body.getString("expectStime")
					+ "-" + body.getString("expectEtime"), "week", day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINA),
					"takeIndex", body.getIntValue("takeIndex"), "takePsw", String.valueOf(100000 + regId), "orderTime",
					LocalDateTime.now().withNano(0).toString().replace('T', ' '), "payEndTime",
					System.currentTimeMillis() + 15 * 60 * 1000);
			status(r, sch.getDoubleValue("fee") > 0 ? NOT_PAY : DONE);
			orders.put(regId, r);
			return r;
		}
		case "register/list": {
			String patId = patient(user, body.getString("patId")).getString("patId");
			List<JSONObject> mine = new ArrayList<>();
			for (JSONObject r : orders.values()) {
				if (r.getString("patId").equals(patId)) {
					mine.add(0, r);
				}
			}
			int index = Math.max(1, body.getIntValue("pageIndex")), size = Math.max(1, body.getIntValue("pageSize"));
			int from = Math.min(mine.size(), (index - 1) * size);
			return HospitalServer.obj("pageIndex", index, "pageSize", size, "total", mine.size(), "list",
					mine.subList(from, Math.min(mine.size(), from + size)));
		}
		default: {
			JSONObject r = orders.get(body.getLongValue("regId"));
			if (r == null || !r.getString("usId").equals(user.getString("usId"))) {
				throw new HospitalServer.Fail(HospitalServer.NOT_FOUND, "挂号记录不存在");
			}
			int st = r.getIntValue("regStatus");
			if (route.equals("register/detail")) {
				return r;
			} else if (route.equals("register/cancel") && (st == NOT_PAY || st == DONE)) {
				JSONObject sch = find("schedules", r.getLongValue("schId"));
				sch.put("slots", sch.getIntValue("slots") + 1);
				sch.getJSONArray("taken").remove(Integer.valueOf(r.getIntValue("takeIndex")));
				r.put("cancelReason", body.getString("reason"));
				status(r, CANCELLED);
				return true;
			} else if (route.equals("register/delete") && st == CANCELLED) {
				orders.remove(r.getLongValue("regId"));
				return true;
			} else if (route.equals("register/cancel") || route.equals("register/delete")) {
				throw new HospitalServer.Fail(HospitalServer.BAD_REQUEST, "该挂号当前不能" + (route.endsWith("cancel") ? "取消" : "删除"));
			}
			return HospitalServer.UNKNOWN;
		}
		}
	}

	private static void status(JSONObject r, int st) {
		r.put("regStatus", st);
		r.put("regText", STATUS[st]);
	}

	/** "+N" = today + N days, or yyyy-MM-dd (as HospitalInfoService reads it) */
	private static LocalDate date(JSONObject sch) {
		String d = sch.getString("date");
		return d.startsWith("+") ? LocalDate.now().plusDays(Integer.parseInt(d.substring(1))) : LocalDate.parse(d);
	}

	private static String card(JSONObject pat, long pcId) {
		for (Object o : pat.getJSONArray("cards")) {
			JSONObject c = (JSONObject) o;
			if (c.getLongValue("pcId") == pcId) {
				return c.getString("patCardNo");
			}
		}
		return "";
	}

	private JSONObject row(HttpExchange ex, JSONObject q, JSONObject pat) {
		JSONObject doc = find("doctors", q.getLongValue("docId"));
		int differ = Math.max(0, q.getIntValue("patQueNum") - q.getIntValue("callNum") - 1);
		String alert = null;
		if (q.getIntValue("remind") == 1 && differ <= q.getIntValue("advanceNum")) {
			alert = pat.getString("patName") + "，" + doc.getString("name") + "医生的就诊队列中您前面还有" + differ + "人，请到"
					+ q.getString("offLoc") + "候诊";
		}
		return HospitalServer.obj("queueId", q.getString("queueId"), "patId", pat.getString("patId"), "patName",
				pat.getString("patName"), "docName", doc.getString("name"), "docPhoto",
				HospitalServer.fileUrl(ex, doc.getString("photo")), "offName", find("departments",
						doc.getLongValue("deptId")).getString("name"), "offLoc", q.getString("offLoc"), "callNum",
				q.getString("callNum"), "patQueNum", q.getString("patQueNum"), "differNum", differ, "remind",
				q.getIntValue("remind"), "ring", q.getIntValue("ring"), "vib", q.getIntValue("vib"), "alertContent", alert);
	}

	private JSONObject queue(String queueId) {
		for (Object o : register.getJSONArray("queues")) {
			if (((JSONObject) o).getString("queueId").equals(queueId)) {
				return (JSONObject) o;
			}
		}
		throw new IllegalArgumentException("no queue " + queueId);
	}

	private JSONObject find(String table, long id) {
		for (JSONObject o : server.list(table)) {
			if (o.getLongValue("id") == id) {
				return o;
			}
		}
		throw new IllegalArgumentException(table + " " + id);
	}

	private JSONObject patient(JSONObject user, String patId) throws HospitalServer.Fail {
		for (Object o : server.data.getJSONObject("patient").getJSONArray("patients")) {
			JSONObject p = (JSONObject) o;
			if (p.getString("usId").equals(user.getString("usId")) && p.getString("patId").equals(patId)) {
				return p;
			}
		}
		throw new HospitalServer.Fail(HospitalServer.NOT_FOUND, "就诊人不存在");
	}
}
