package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Hospital information, departments, doctors, follows and search (S = session required, R = signed-in user,
 * every body carries hosId):
 *   hos/detail S                   -> {hosLogoUrl, hosName, gradeDesc, address, contactNo, webSite, busInfo, intro}
 *   hos/areaList {docId} S         -> [{hosDistId, distName, address, distPicId}]; docId>0: areas the doctor works in
 *   hos/deptCategory S             -> [{categoryId, categoryName}]
 *   (deptList and docList list the departments and doctors of the request's hosId, when it gives one)
 *   hos/deptList {categoryId, areaId, pageIndex?, pageSize?} S -> [{depSectionid, depSectionName}]; categoryId/areaId
 *                                     0 = any; with pageIndex a page {pageIndex, pageSize, total, list}
 *   hos/deptInfo {deptId} S        -> {picUrl, content}
 *   hos/docTitle S                 -> [{enumValue, enumTxt}] the doctors' titles
 *   hos/docList {deptId, areaId, title?, pageIndex, pageSize} S -> {pageIndex, pageSize, total, list:[{docId, name,
 *                                     headPhoto, titleShown, sectId, sectName, goodAt, num}]}; 0/absent = any
 *   hos/deptClinicDate {deptId, areaId} S -> {now, count, doctimeList:[{date}]} dates of the department's schedules
 *   hos/deptSchedule {deptId, areaId, date?, schType? (1 common, 2 expert = title with 主任), title?, pageIndex,
 *                                     pageSize} S -> page of [{schId, docId, docName, docTitle, headPhoto, goodAt,
 *                                     schDate, startTime, endTime, regFee, remainNo, isExpert}]
 *   doctor/detail {docId} S        -> {docId, name, headPhoto, titleShown, sectId, sectName, goodAt, hosName, num}
 *                                     num = followers
 *   doctor/intro {docId} S         -> {goodAt, resume}
 *   doctor/share {docId} S         -> {title, content, url, logo}
 *   doctor/clinicDate {docId, areaId} S -> {now, count, doctimeList:[{date}]} the doctor's schedule dates
 *                                     (areaId 0 = any area)
 *   doctor/clinicList {docId} S    -> [{depSectionid, depSectionName}] the departments of the doctor's schedules
 *   doctor/schedule {docId, areaId, clinicId?, date?} S -> [{schId, hosDistId, hosDistName, schDate, startTime,
 *                                     endTime, regFee, remainNo, clinicAddr}] by date; clinicId = deptId, 0 = any
 *   doctor/source {schId} S        -> [{takeIndex, expectStime, expectEtime}] the schedule's free places: its time
 *                                     span split evenly into slots + taken places, numbered from 1, the taken left out
 *   doctor/followState, doctor/follow, doctor/unfollow {docId} R -> {ifShoreUp, storeupNum}
 *   doctor/myList {pageIndex, pageSize} R -> {pageIndex, pageSize, total, list:[{docId, docName, title, officeName,
 *                                     hosName, photo, goodAt, isFollow}]} the user's followed doctors
 *   search/global {key, type, pageIndex?, pageSize?} S -> {mainKeyWords, data:{num, hosDatas:[{name, address}],
 *                                     deptDatas:[{deptId, name, address (intro)}], docDatas:[{docId, name, title,
 *                                     address (dept), goodAt, headPhoto}], appDatas:[{name, address (hospital)}]}};
 *                                     names containing key (doctors also by dept and good-at; apps: the hospitals'
 *                                     naviMenu titles); type ALL|HOSPITAL|DOCTOR|DEPT|OFF; with pageIndex
 *                                     each list is that page; num = total of the type (ALL: of all)
 * Follows are the signed-in user's "followDocs" (doctor ids as strings, on the account user).
 * Data (hospital.json): hospitals (logo, grade, address, phone, web, bus, intro), areas {id, hosId, name, address,
 *   pic}, deptCategories {id, hosId, name}, departments {id, categoryId, name, areaIds, pic, intro}, doctors {id,
 *   deptId, name, title, photo, goodAt, resume}, schedules {id, docId, deptId, areaId, date ("+N" = today + N days
 *   or yyyy-MM-dd), startTime, endTime, fee, slots (places left), addr}; a schedule's "taken" (place numbers
 *   booked) is kept by RegisterService.
 */
class HospitalInfoService implements HospitalServer.Service {

	private final HospitalServer server;
	HospitalInfoService(HospitalServer server) {
		this.server = server;
	}

	@Override
	public Object serve(String route, HttpExchange ex, JSONObject body) throws HospitalServer.Fail {
		if (!route.startsWith("hos/") && !route.startsWith("doctor/") && !route.equals("search/global")) {
			return HospitalServer.UNKNOWN;
		}
		HospitalServer.Session s = server.session(ex);
		String hosId = server.hospital(body);
		long docId = body.getLongValue("docId");
		switch (route) {
		case "hos/detail": {
			JSONObject h = find("hospitals", "id", hosId);
			return HospitalServer.obj("hosLogoUrl", HospitalServer.fileUrl(ex, h.getString("logo")), "hosName",
					h.getString("name"), "gradeDesc", h.getString("grade"), "address", h.getString("address"),
					"contactNo", h.getString("phone"), "webSite", h.getString("web"), "busInfo", h.getString("bus"),
					"intro", h.getString("intro"));
		}
		case "hos/areaList": {
			JSONArray out = new JSONArray();
			for (JSONObject a : server.list("areas")) {
				if (hosId.equals(a.getString("hosId")) && (docId <= 0 || !schedules(docId, a.getLongValue("id")).isEmpty())) {
					out.add(HospitalServer.obj("hosDistId", a.getLongValue("id"), "distName", a.getString("name"),
							"address", a.getString("address"), "distPicId", HospitalServer.fileUrl(ex, a.getString("pic"))));
				}
			}
			return out;
		}
		case "hos/deptCategory": {
			JSONArray out = new JSONArray();
			for (JSONObject c : server.list("deptCategories")) {
				if (hosId.equals(c.getString("hosId"))) {
					out.add(HospitalServer.obj("categoryId", c.getLongValue("id"), "categoryName", c.getString("name")));
				}
			}
			return out;
		}
		case "hos/deptList": {
			long cat = body.getLongValue("categoryId"), area = body.getLongValue("areaId");
			JSONArray out = new JSONArray();
			for (JSONObject d : server.list("departments")) {
				if ((cat <= 0 || cat == d.getLongValue("categoryId")) && ofHospital(d, body)
						&& (area <= 0 || d.getJSONArray("areaIds").contains((int) area))) {
					out.add(dept(d));
				}
			}
			return body.containsKey("pageIndex") ? page(out, body) : out;
		}
		case "hos/deptInfo": {
			JSONObject d = find("departments", "id", body.getLongValue("deptId"));
			return HospitalServer.obj("picUrl", HospitalServer.fileUrl(ex, d.getString("pic")), "content",
					d.getString("intro"));
		}
		case "hos/docTitle": {
			Set<String> titles = new TreeSet<>();
			for (JSONObject d : server.list("doctors")) {
				titles.add(d.getString("title"));
			}
			JSONArray out = new JSONArray();
			for (String t : titles) {
				out.add(HospitalServer.obj("enumValue", t, "enumTxt", t));
			}
			return out;
		}
		case "hos/docList": {
			long dept = body.getLongValue("deptId"), area = body.getLongValue("areaId");
			String title = body.getString("title");
			List<Object> rows = new ArrayList<>();
			for (JSONObject d : server.list("doctors")) {
				JSONObject dp = findOrNull("departments", "id", d.getLongValue("deptId"));
				if ((dept <= 0 || dept == d.getLongValue("deptId")) && ofHospital(dp, body)
						&& (title == null || title.equals(d.getString("title")))
						&& (area <= 0 || dp != null && dp.getJSONArray("areaIds").contains((int) area))) {
					rows.add(HospitalServer.obj("docId", d.getLongValue("id"), "name", d.getString("name"), "headPhoto",
							HospitalServer.fileUrl(ex, d.getString("photo")), "titleShown", d.getString("title"),
							"sectId", d.getLongValue("deptId"), "sectName", deptName(d), "goodAt", d.getString("goodAt"),
							"num", followers(d.getLongValue("id"))));
				}
			}
			return page(rows, body);
		}
		case "hos/deptClinicDate":
		case "hos/deptSchedule": {
			long dept = body.getLongValue("deptId"), area = body.getLongValue("areaId");
			String date = body.getString("date"), title = body.getString("title");
			Integer schType = body.getInteger("schType");
			Set<String> dates = new TreeSet<>();
			List<Object> rows = new ArrayList<>();
			for (JSONObject sch : server.list("schedules")) {
				JSONObject d = find("doctors", "id", sch.getLongValue("docId"));
				boolean expert = d.getString("title").contains("主任");
				if (sch.getLongValue("deptId") != dept || (area > 0 && sch.getLongValue("areaId") != area)) {
					continue;
				}
				dates.add(date(sch));
				if ((date == null || date.equals(date(sch))) && (title == null || title.equals(d.getString("title")))
						&& (schType == null || schType == (expert ? 2 : 1))) {
					rows.add(HospitalServer.obj("schId", sch.getLongValue("id"), "docId", d.getLongValue("id"),
							"docName", d.getString("name"), "docTitle", d.getString("title"), "headPhoto",
							HospitalServer.fileUrl(ex, d.getString("photo")), "goodAt", d.getString("goodAt"), "schDate",
							date(sch), "startTime", sch.getString("startTime"), "endTime", sch.getString("endTime"),
							"regFee", sch.getDoubleValue("fee"), "remainNo", sch.getIntValue("slots"), "isExpert",
							expert ? 1 : 0));
				}
			}
			if (route.equals("hos/deptSchedule")) {
				rows.sort((x, y) -> x.toString().compareTo(y.toString()));
				return page(rows, body);
			}
			JSONArray list = new JSONArray();
			for (String d : dates) {
				list.add(HospitalServer.obj("date", d));
			}
			return HospitalServer.obj("now", LocalDate.now().toString(), "count", list.size(), "doctimeList", list);
		}
		case "doctor/detail": {
			JSONObject d = find("doctors", "id", docId);
			return HospitalServer.obj("docId", docId, "name", d.getString("name"), "headPhoto",
					HospitalServer.fileUrl(ex, d.getString("photo")), "titleShown", d.getString("title"), "sectId",
					d.getLongValue("deptId"), "sectName", deptName(d), "goodAt", d.getString("goodAt"), "hosName",
					find("hospitals", "id", hosId).getString("name"), "num", followers(docId));
		}
		case "doctor/intro": {
			JSONObject d = find("doctors", "id", docId);
			return HospitalServer.obj("goodAt", d.getString("goodAt"), "resume", d.getString("resume"));
		}
		case "doctor/share": {
			JSONObject d = find("doctors", "id", docId);
			return HospitalServer.obj("title", d.getString("name") + " " + d.getString("title"), "content",
					d.getString("goodAt"), "url", HospitalServer.fileUrl(ex, "files/doctor.html?id=" + docId), "logo",
					HospitalServer.fileUrl(ex, d.getString("photo")));
		}
		case "doctor/clinicDate": {
			Set<String> dates = new TreeSet<>();
			for (JSONObject sch : schedules(docId, body.getLongValue("areaId"))) {
				dates.add(date(sch));
			}
			JSONArray list = new JSONArray();
			for (String d : dates) {
				list.add(HospitalServer.obj("date", d));
			}
			return HospitalServer.obj("now", LocalDate.now().toString(), "count", list.size(), "doctimeList", list);
		}
		case "doctor/clinicList": {
			Set<Long> ids = new TreeSet<>();
			for (JSONObject sch : schedules(docId, 0)) {
				ids.add(sch.getLongValue("deptId"));
			}
			JSONArray out = new JSONArray();
			for (Long id : ids) {
				out.add(dept(find("departments", "id", id)));
			}
			return out;
		}
		case "doctor/schedule": {
			String date = body.getString("date");
			long clinic = body.getLongValue("clinicId");
			JSONArray out = new JSONArray();
			for (JSONObject sch : schedules(docId, body.getLongValue("areaId"))) {
				if ((date == null || date.isEmpty() || date.equals(date(sch)))
						&& (clinic <= 0 || clinic == sch.getLongValue("deptId"))) {
					JSONObject area = find("areas", "id", sch.getLongValue("areaId"));
					out.add(HospitalServer.obj("schId", sch.getLongValue("id"), "hosDistId", area.getLongValue("id"),
							"hosDistName", area.getString("name"), "schDate", date(sch), "startTime",
							sch.getString("startTime"), "endTime", sch.getString("endTime"), "regFee",
							sch.getDoubleValue("fee"), "remainNo", sch.getIntValue("slots"), "clinicAddr",
							sch.getString("addr")));
				}
			}
			out.sort((a, b) -> a.toString().compareTo(b.toString()));
			return out;
		}
		case "doctor/source": {
			JSONObject sch = find("schedules", "id", body.getLongValue("schId"));
			LocalTime start = LocalTime.parse(sch.getString("startTime")), end = LocalTime.parse(sch.getString("endTime"));
			JSONArray taken = sch.containsKey("taken") ? sch.getJSONArray("taken") : new JSONArray();
			int slots = sch.getIntValue("slots") + taken.size();
			long step = slots == 0 ? 0 : java.time.Duration.between(start, end).toMinutes() / slots;
			JSONArray out = new JSONArray();
			for (int i = 0; i < slots; i++) {
				if (!taken.contains(i + 1)) {
					out.add(HospitalServer.obj("takeIndex", i + 1, "expectStime", start.plusMinutes(step * i).toString(),
							"expectEtime", start.plusMinutes(step * (i + 1)).toString()));
				}
			}
			return out;
		}
		case "doctor/followState":
		case "doctor/follow":
		case "doctor/unfollow": {
			JSONArray mine = mine(s);
			String id = String.valueOf(find("doctors", "id", docId).getLongValue("id"));
			synchronized (mine) {
				if (route.equals("doctor/follow") && !mine.contains(id)) {
					mine.add(id);
				} else if (route.equals("doctor/unfollow")) {
					mine.remove(id);
				}
			}
			return HospitalServer.obj("ifShoreUp", mine.contains(id), "storeupNum", followers(docId));
		}
		case "doctor/myList": {
			JSONArray mine = mine(s);
			List<Object> rows = new ArrayList<>();
			for (JSONObject d : server.list("doctors")) {
				if (mine.contains(d.getString("id"))) {
					rows.add(HospitalServer.obj("docId", d.getLongValue("id"), "docName", d.getString("name"),
							"title", d.getString("title"), "officeName", deptName(d), "hosName",
							find("hospitals", "id", hosId).getString("name"), "photo",
							HospitalServer.fileUrl(ex, d.getString("photo")), "goodAt", d.getString("goodAt"),
							"isFollow", true));
				}
			}
			return page(rows, body);
		}
		default:
			return search(ex, body);
		}
	}

	/** whether the department is one of the request's hospital (any hospital when it names none) */
	private boolean ofHospital(JSONObject dept, JSONObject body) {
		JSONObject cat = dept == null ? null : findOrNull("deptCategories", "id", dept.getLongValue("categoryId"));
		return body.getString("hosId") == null || cat != null && body.getString("hosId").equals(cat.getString("hosId"));
	}

	private JSONObject search(HttpExchange ex, JSONObject body) {
		String key = body.getString("key") == null ? "" : body.getString("key").trim();
		String type = body.getString("type") == null ? "ALL" : body.getString("type");
		List<Object> hos = new ArrayList<>(), depts = new ArrayList<>(), docs = new ArrayList<>(), apps = new ArrayList<>();
		if (!key.isEmpty()) {
			for (JSONObject h : server.list("hospitals")) {
				if (h.getString("name").contains(key)) {
					hos.add(HospitalServer.obj("name", h.getString("name"), "address", h.getString("address")));
				}
			}
			for (JSONObject d : server.list("departments")) {
				if (d.getString("name").contains(key)) {
					depts.add(HospitalServer.obj("deptId", d.getLongValue("id"), "name", d.getString("name"),
							"address", d.getString("intro")));
				}
			}
			for (JSONObject d : server.list("doctors")) {
				if (d.getString("name").contains(key) || deptName(d).contains(key)
						|| d.getString("goodAt").contains(key)) {
					docs.add(HospitalServer.obj("docId", d.getLongValue("id"), "name", d.getString("name"),
							"title", d.getString("title"), "address", deptName(d), "goodAt", d.getString("goodAt"),
							"headPhoto", HospitalServer.fileUrl(ex, d.getString("photo"))));
				}
			}
			for (JSONObject m : server.list("naviMenu")) {
				if (m.getString("title").contains(key)) {
					apps.add(HospitalServer.obj("name", m.getString("title"), "address",
							findOrNull("hospitals", "id", m.getString("hosId")).getString("name")));
				}
			}
		}
		int num = hos.size() + depts.size() + docs.size() + apps.size();
		JSONObject data;
		switch (type) {
		case "HOSPITAL":
			data = lists(page(hos, body).getJSONArray("list"), null, null);
			break;
		case "DOCTOR":
			data = lists(null, null, page(docs, body).getJSONArray("list"));
			break;
		case "DEPT":
			data = lists(null, page(depts, body).getJSONArray("list"), null);
			break;
		case "OFF":
			data = lists(null, null, null);
			data.put("appDatas", page(apps, body).getJSONArray("list"));
			break;
		default:
			data = body.getIntValue("pageIndex") > 0 ? lists(page(hos, body).getJSONArray("list"),
					page(depts, body).getJSONArray("list"), page(docs, body).getJSONArray("list"))
					: lists(new JSONArray(hos), new JSONArray(depts), new JSONArray(docs));
			data.put("appDatas", body.getIntValue("pageIndex") > 0 ? page(apps, body).getJSONArray("list") : new JSONArray(apps));
		}
		data.put("num", type.equals("ALL") ? num : type.equals("HOSPITAL") ? hos.size()
				: type.equals("DOCTOR") ? docs.size() : type.equals("DEPT") ? depts.size() : type.equals("OFF") ? apps.size() : 0);
		return HospitalServer.obj("mainKeyWords", key, "data", data);
	}

	private static JSONObject lists(JSONArray hos, JSONArray depts, JSONArray docs) {
		return HospitalServer.obj("hosDatas", hos == null ? new JSONArray() : hos, "deptDatas",
				depts == null ? new JSONArray() : depts, "docDatas", docs == null ? new JSONArray() : docs,
				"appDatas", new JSONArray());
	}

	private static JSONObject page(List<Object> rows, JSONObject body) {
		int index = Math.max(1, body.getIntValue("pageIndex")), size = body.getIntValue("pageSize");
		size = size <= 0 ? 10 : size;
		int from = Math.min(rows.size(), (index - 1) * size), to = Math.min(rows.size(), from + size);
		return HospitalServer.obj("pageIndex", index, "pageSize", size, "total", rows.size(), "list",
				new JSONArray(rows.subList(from, to)));
	}

	/** the signed-in user's followed doctor ids, kept on the user as "followDocs" */
	private static JSONArray mine(HospitalServer.Session s) throws HospitalServer.Fail {
		if (s.user == null) {
			throw new HospitalServer.Fail(HospitalServer.SESSION_INVALID, "请先登录");
		}
		synchronized (s.user) {
			if (s.user.getJSONArray("followDocs") == null) {
				s.user.put("followDocs", new JSONArray());
			}
			return s.user.getJSONArray("followDocs");
		}
	}

	/** users (account.users) following the doctor */
	private int followers(long docId) {
		JSONObject account = server.data.getJSONObject("account");
		JSONArray users = account == null ? null : account.getJSONArray("users");
		int n = 0;
		for (int i = 0; users != null && i < users.size(); i++) {
			JSONArray f = users.getJSONObject(i).getJSONArray("followDocs");
			n += f != null && f.contains(String.valueOf(docId)) ? 1 : 0;
		}
		return n;
	}

	private List<JSONObject> schedules(long docId, long areaId) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject sch : server.list("schedules")) {
			if (sch.getLongValue("docId") == docId && (areaId <= 0 || sch.getLongValue("areaId") == areaId)) {
				out.add(sch);
			}
		}
		return out;
	}

	/** "+N" = today + N days */
	static String date(JSONObject sch) {
		String d = sch.getString("date");
		return d.startsWith("+") ? LocalDate.now().plusDays(Long.parseLong(d.substring(1))).toString() : d;
	}

	private String deptName(JSONObject doctor) {
		JSONObject d = findOrNull("departments", "id", doctor.getLongValue("deptId"));
		return d == null ? "" : d.getString("name");
	}

	private static JSONObject dept(JSONObject d) {
		return HospitalServer.obj("depSectionid", d.getLongValue("id"), "depSectionName", d.getString("name"));
	}

	private JSONObject find(String table, String key, Object value) throws HospitalServer.Fail {
		JSONObject o = findOrNull(table, key, value);
		if (o == null) {
			throw new HospitalServer.Fail(HospitalServer.NOT_FOUND, "no " + table + " " + value);
		}
		return o;
	}

	private JSONObject findOrNull(String table, String key, Object value) {
		for (JSONObject o : server.list(table)) {
			if (String.valueOf(value).equals(o.getString(key))) {
				return o;
			}
		}
		return null;
	}
}
