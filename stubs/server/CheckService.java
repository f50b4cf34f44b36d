package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Examination reservations of the signed-in user's patients (S: session with a user, else 1001), and the lab reports.
 *   check/projects {patId} S  -> [{itemId, itemType, itemTypeText, itemDescribe, bodyPart, billTime, billDept, billDoc,
 *                                notice, schShowType, mergeFlag}] the patient's ordered checks not reserved yet
 *   check/schedules {itemIds} S -> [{itemId, schList [{schId, bodyPart, schDate, checkStartTime, checkEndTime, hosDistName,
 *                                checkAddr, remainNo, resNo, serviceFee, regFee, status}]}] shown slots of each item's body part
 *   check/reserve {patId, pcId, schs [{itemId, schId}]} S -> {regId}; each slot must have a place left (it takes one),
 *                                each item must be the patient's and not reserved yet
 *   check/hisList {patId, pageIndex, pageSize} S -> {pageIndex, pageSize, total, list [{regId, itemDescribe, schDate,
 *                                checkTime, statusText}]} newest first
 *   check/hisDetail {patId, regId} S -> {regId, patName, regTime, statusText, items [{itemDescribe, bodyPart, billTime,
 *                                billDept, billDoc, schDate, checkTime, checkAddr, notice}]}
 *   check/reports {medicalCardNumber} -> [{title, date, result}] the card's lab reports (read by files/report.html,
 *                                the report page: {server}/files/report.html?name=&pid=&medicalCardNumber=&tel=)
 * Data (hospital.json "check"): projects [{patId, itemId, ...}], schedules [{schId, bodyPart, ...}],
 *   reports [{patCardNo, title, date, result}].
 */
public class CheckService implements HospitalServer.Service {

	private final HospitalServer server;
	private final JSONObject check;
	private final List<JSONObject> regs = new ArrayList<>();
	private final AtomicLong seq = new AtomicLong(9000);

	CheckService(HospitalServer server) {
		this.server = server;
		check = server.data.getJSONObject("check");
	}

	@Override
	public synchronized Object serve(String route, HttpExchange ex, JSONObject body) throws HospitalServer.Fail {
		if (!route.startsWith("check/")) {
			return HospitalServer.UNKNOWN;
		}
		if (route.equals("check/reports")) {
			JSONArray out = new JSONArray();
			for (JSONObject r : items("reports")) {
				if (r.getString("patCardNo").equals(body.getString("medicalCardNumber"))) {
					out.add(r);
				}
			}
			return out;
		}
		JSONObject user = server.session(ex).user;
		if (user == null) {
			throw new HospitalServer.Fail(HospitalServer.SESSION_INVALID, "请先登录");
		}
		switch (route) {
		case "check/projects": {
			JSONObject pat = patient(user, body);
			JSONArray out = new JSONArray();
			for (JSONObject p : items("projects")) {
				if (p.getString("patId").equals(pat.getString("patId")) && reservationOf(p.getLongValue("itemId")) == null) {
					out.add(p);
				}
			}
			return out;
		}
		case "check/schedules": {
			JSONArray out = new JSONArray();
			for (Object id : body.getJSONArray("itemIds")) {
				JSONObject p = project(((Number) id).longValue());
				JSONArray slots = new JSONArray();
				for (JSONObject s : items("schedules")) {
					if (s.getIntValue("status") == 1 && s.getString("bodyPart").equals(p.getString("bodyPart"))) {
						slots.add(s);
					}
				}
				out.add(HospitalServer.obj("itemId", p.getLongValue("itemId"), "schList", slots));
			}
			return out;
		}
		case "check/reserve":
			return HospitalServer.obj("regId", reserve(patient(user, body), body.getJSONArray("schs")));
		case "check/hisList": {
			String patId = patient(user, body).getString("patId");
			List<JSONObject> mine = new ArrayList<>();
			for (int i = regs.size() - 1; i >= 0; i--) {
				if (regs.get(i).getString("patId").equals(patId)) {
					JSONObject first = regs.get(i).getJSONArray("items").getJSONObject(0);
					mine.add(HospitalServer.obj("regId", regs.get(i).getLongValue("regId"), "itemDescribe",
							first.getString("itemDescribe"), "schDate", first.getString("schDate"), "checkTime",
							first.getString("checkTime"), "statusText", "已预约"));
				}
			}
			int index = Math.max(1, body.getIntValue("pageIndex")), size = Math.max(1, body.getIntValue("pageSize"));
			int from = Math.min(mine.size(), (index - 1) * size);
			return HospitalServer.obj("pageIndex", index, "pageSize", size, "total", mine.size(), "list",
					mine.subList(from, Math.min(mine.size(), from + size)));
		}
		case "check/hisDetail": {
			String patId = patient(user, body).getString("patId");
			for (JSONObject r : regs) {
				if (r.getLongValue("regId") == body.getLongValue("regId") && r.getString("patId").equals(patId)) {
					return r;
				}
			}
			throw new HospitalServer.Fail(HospitalServer.NOT_FOUND, "预约记录不存在");
		}
		default:
			return HospitalServer.UNKNOWN;
		}
	}

	private long reserve(JSONObject pat, JSONArray schs) throws HospitalServer.Fail {
		JSONArray items = new JSONArray();
		List<JSONObject> slots = new ArrayList<>();
		for (int i = 0; i < schs.size(); i++) {
			JSONObject p = project(schs.getJSONObject(i).getLongValue("itemId"));
			JSONObject s = null;
			for (JSONObject o : items("schedules")) {
				s = o.getLongValue("schId") == schs.getJSONObject(i).getLongValue("schId") ? o : s;
			}
			if (!p.getString("patId").equals(pat.getString("patId")) || reservationOf(p.getLongValue("itemId")) != null) {
				throw new HospitalServer.Fail(HospitalServer.BAD_REQUEST, "该项目不可预约");
			}
			if (s == null || s.getIntValue("remainNo") <= 0) {
				throw new HospitalServer.Fail(HospitalServer.BAD_REQUEST, "该时段已约满，请重新选择");
			}
			slots.add(s);
			items.add(HospitalServer.obj("itemId", p.getLongValue("itemId"), "itemDescribe", p.getString("itemDescribe"),
					"bodyPart", p.getString("bodyPart"), "billTime", p.getString("billTime"), "billDept",
					p.getString("billDept"), "billDoc", p.getString("billDoc"), "schDate", s.getString("schDate"),
					"checkTime", s.getString("checkStartTime") + "-" + s.getString("checkEndTime"), "checkAddr",
					s.getString("checkAddr"), "notice", p.getString("notice")));
		}
		if (items.isEmpty()) {
			throw new HospitalServer.Fail(HospitalServer.BAD_REQUEST, "请选择预约时间");
		}
		for (JSONObject s : slots) {
			s.put("remainNo", s.getIntValue("remainNo") - 1);
		}
		long regId = seq.incrementAndGet();
		regs.add(HospitalServer.obj("regId", regId, "patId", pat.getString("patId"), "patName", pat.getString("patName"),
				"regTime", LocalDateTime.now().withNano(0).toString().replace('T', ' '), "statusText", "已预约", "items", items));
		return regId;
	}

	private JSONObject reservationOf(long itemId) {
		for (JSONObject r : regs) {
			for (Object i : r.getJSONArray("items")) {
				if (((JSONObject) i).getLongValue("itemId") == itemId) {
					return r;
				}
			}
		}
		return null;
	}

	private JSONObject project(long itemId) throws HospitalServer.Fail {
		for (JSONObject p : items("projects")) {
			if (p.getLongValue("itemId") == itemId) {
				return p;
			}
		}
		throw new HospitalServer.Fail(HospitalServer.NOT_FOUND, "项目不存在");
	}

	private JSONObject patient(JSONObject user, JSONObject body) throws HospitalServer.Fail {
		for (Object o : server.data.getJSONObject("patient").getJSONArray("patients")) {
			JSONObject p = (JSONObject) o;
			if (p.getString("usId").equals(user.getString("usId")) && p.getString("patId").equals(body.getString("patId"))) {
				return p;
			}
		}
		throw new HospitalServer.Fail(HospitalServer.NOT_FOUND, "就诊人不存在");
	}

	private List<JSONObject> items(String key) {
		List<JSONObject> out = new ArrayList<>();
		for (Object o : check.getJSONArray(key)) {
			out.add((JSONObject) o);
		}
		return out;
	}
}
