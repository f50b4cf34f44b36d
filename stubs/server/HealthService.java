package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Health tools: wiki (S = session required, R = signed-in user; bodies carry hosId):
 *   wiki/boards S                  -> [{metaId, metaPid, name, remark, indexSort, logo}] the hospital's boards
 *   wiki/modules {boardId} S       -> {boardId, list:[{moduleId, name, remark}]}
 *   wiki/articleOrder {moduleId} S -> [{wikiArticleClassifyResList:[{classifyId, classifyName}],
 *                                     wikiArticleDigestResList:[digest]}]  one item
 *   wiki/articles {moduleId, classifyId, pageIndex, pageSize} S -> {total, wikiArticleDigestResList:[digest]}
 *                                     classifyId -1 = every article of the module
 *                                     digest = {articleId, moduleId, title, summary}
 *   wiki/detail {articleId} S      -> {articleId, title, content (html), imgUrl, columns {name: text}}
 *   wiki/concern {articleId} S     -> true when the signed-in user follows it (anonymous: false)
 *   wiki/follow, wiki/unfollow {articleId} R -> true
 *   wiki/share {articleId} S       -> {sharetitle, sharecontent, sharelogo, shareurl}
 *   wiki/myArticles {pageIndex, pageSize} R -> [{articleid, smallmoduleid, boardid, title, totalrecord}] followed
 *                                     articles, latest first
 *   wiki/hotWords S                -> [{keyWord}]
 *   wiki/search {keyWord} S        -> [{moduleId, moduleName, total, list:[first SEARCH_SHOWN digests]}] per module
 *                                     with articles whose title or summary contains the word
 *   wiki/searchPage {keyWord, moduleId, pageIndex, pageSize} S -> {moduleId, moduleName, total, list:[digest]}
 * Pregnancy (all R; dates yyyy-MM-dd; out of range -> 400; without an expected date every route but setEdd
 * fails "2001"):
 *   gravida/setEdd {dateType, date} -> true  the expected date, today .. today+280 (dateType "1" entered,
 *                                     "2" computed from the last period)
 *   gravida/set {hosId}            -> [{hasSetExpectDate, tel, remarks}] the hospital's emergency phones
 *   gravida/home                   -> [{title, remark, logo, link}]; the first remark is the week and days left
 *   gravida/info                   -> {expectDate, currentWeek "W周+D天", birthNum (days left), remindDate,
 *                                     currentWeekIndex, list:[{peId, title}]}  week = (280 - days left) / 7
 *   gravida/week {peId}            -> {peId, title, examineItem, intimateRemind, attention}
 *   gravida/setAlert {date}        -> true  the next exam date, today .. expected date
 * Symptom guide (all S; sex 0 any, 1 male, 2 female; rows limited to a sex show only for it or any):
 *   iguide/bodyParts {parentId, sex} -> [{id, name}]  parentId 0 = top-level parts; a part without
 *                                     finer parts gives itself
 *   iguide/symptoms {bodyPartId, sex} -> [{id, name, subCount}];  iguide/subSymptoms {symptomId, sex} -> same
 *   iguide/depts {type "symptom"|"subSymptom", id} -> [{deptId, deptName, district}] from "departments"/"areas"
 * Not found -> 404; R without a signed-in user -> "401".
 * Data (hospital.json "health"): iguideParts [{id, name, parentId}], iguideSymptoms [{id, partId, name, sex?,
 *   deptIds}], iguideSubSymptoms [{id, symptomId, name, deptIds}], gravidaAmbulance [{hosId, tel, remarks}], gravidaHome [{title, remark, logo,
 *   link}], gravidaWeeks [{peId, title, from (week), examineItem, intimateRemind, attention}], wikiBoards [{id, hosId, name, remark, logo}], wikiModules [{id, boardId, name,
 *   remark}], wikiClassifies [{id, moduleId, name}], wikiArticles [{id, moduleId, classifyId, title, summary,
 *   content, img?, columns?}], wikiHotWords [word].
 */
public class HealthService implements HospitalServer.Service {

	static final String NOT_SIGNED_IN = "401", MISS_EXPECT_DATE = "2001";
	static final int GRAVIDA_DAYS = 280;
	static final int SEARCH_SHOWN = 2;
	private final HospitalServer server;
	private final JSONObject health;
	private final Map<String, JSONObject> pregnancies = new ConcurrentHashMap<>();

	HealthService(HospitalServer server) {
		this.server = server;
		health = server.data.getJSONObject("health");
	}

	@Override
	public Object serve(String route, HttpExchange ex, JSONObject body) throws HospitalServer.Fail {
		if (route.startsWith("wiki/")) {
			return wiki(route, ex, body, server.session(ex));
		}
		if (route.startsWith("gravida/")) {
			return gravida(route, ex, body, user(server.session(ex)));
		}
		if (route.startsWith("iguide/")) {
			server.session(ex);
			return iguide(route, body);
		}
		return HospitalServer.UNKNOWN;
	}

	private Object iguide(String route, JSONObject body) throws HospitalServer.Fail {
		int sex = body.getIntValue("sex");
		JSONArray out = new JSONArray();
		switch (route) {
		case "iguide/bodyParts":
			for (JSONObject p : rows("iguideParts")) {
				if (p.getLongValue("parentId") == body.getLongValue("parentId")) {
					out.add(HospitalServer.obj("id", p.getLongValue("id"), "name", p.getString("name")));
				}
			}
			// 没有细分部位的部位：给出其自身
			for (JSONObject p : rows("iguideParts")) {
				if (out.isEmpty() && p.getLongValue("id") == body.getLongValue("parentId")) {
					out.add(HospitalServer.obj("id", p.getLongValue("id"), "name", p.getString("name")));
				}
			}
			return out;
		case "iguide/symptoms":
		case "iguide/subSymptoms": {
			boolean top = route.equals("iguide/symptoms");
			long of = top ? body.getLongValue("bodyPartId") : body.getLongValue("symptomId");
			for (JSONObject s : rows(top ? "iguideSymptoms" : "iguideSubSymptoms")) {
				int only = s.getIntValue("sex");
				if (s.getLongValue(top ? "partId" : "symptomId") == of && (sex == 0 || only == 0 || only == sex)) {
					int subCount = 0;
					for (JSONObject sub : rows("iguideSubSymptoms")) {
						subCount += top && sub.getLongValue("symptomId") == s.getLongValue("id") ? 1 : 0;
					}
					out.add(HospitalServer.obj("id", s.getLongValue("id"), "name", s.getString("name"), "subCount", subCount));
				}
			}
			return out;
		}
		case "iguide/depts": {
			String table = "symptom".equals(body.getString("type")) ? "iguideSymptoms" : "iguideSubSymptoms";
			for (JSONObject s : rows(table)) {
				if (s.getLongValue("id") == body.getLongValue("id")) {
					for (Object deptId : s.getJSONArray("deptIds")) {
						out.add(dept(((Number) deptId).longValue()));
					}
					return out;
				}
			}
			throw new HospitalServer.Fail(HospitalServer.NOT_FOUND, "no symptom " + body.getLongValue("id"));
		}
		default:
			throw new HospitalServer.Fail(HospitalServer.NOT_FOUND, "no such service: " + route);
		}
	}

	/** {deptId, deptName, district (names of the areas it works in)} from the hospital's departments */
	private JSONObject dept(long id) {
		for (JSONObject d : server.list("departments")) {
			if (d.getLongValue("id") == id) {
				List<String> areas = new ArrayList<>();
				for (JSONObject a : server.list("areas")) {
					if (d.getJSONArray("areaIds").contains(a.getIntValue("id"))) {
						areas.add(a.getString("name"));
					}
				}
				return HospitalServer.obj("deptId", id, "deptName", d.getString("name"), "district", String.join("、", areas));
			}
		}
		return HospitalServer.obj("deptId", id);
	}

	private Object gravida(String route, HttpExchange ex, JSONObject body, JSONObject user) throws HospitalServer.Fail {
		JSONObject mine = pregnancies.computeIfAbsent(user.getString("usId"), k -> new JSONObject());
		LocalDate today = LocalDate.now();
		if (route.equals("gravida/setEdd")) {
			LocalDate edd = date(body, today, today.plusDays(GRAVIDA_DAYS));
			mine.put("expectDate", edd.toString());
			mine.put("dateType", body.getString("dateType"));
			mine.remove("remindDate");
			return true;
		}
		String expect = mine.getString("expectDate");
		if (expect == null) {
			throw new HospitalServer.Fail(MISS_EXPECT_DATE, "请先设置预产期");
		}
		LocalDate edd = LocalDate.parse(expect);
		long rest = ChronoUnit.DAYS.between(today, edd);
		long day = GRAVIDA_DAYS - rest;
		List<JSONObject> weeks = rows("gravidaWeeks");
		switch (route) {
		case "gravida/set": {
			String hosId = server.hospital(body);
			JSONArray out = new JSONArray();
			for (JSONObject a : rows("gravidaAmbulance")) {
				if (hosId.equals(a.getString("hosId"))) {
					out.add(HospitalServer.obj("hasSetExpectDate", true, "tel", a.getString("tel"), "remarks", a.getString("remarks")));
				}
			}
			return out;
		}
		case "gravida/home": {
			JSONArray out = new JSONArray();
			for (JSONObject h : rows("gravidaHome")) {
				out.add(HospitalServer.obj("title", h.getString("title"), "remark", out.isEmpty()
						? "孕" + day / 7 + "周+" + day % 7 + "天，剩余" + rest + "天" : h.getString("remark"),
						"logo", HospitalServer.fileUrl(ex, h.getString("logo")), "link", h.getString("link")));
			}
			return out;
		}
		case "gravida/info": {
			int index = 0;
			JSONArray list = new JSONArray();
			for (int i = 0; i < weeks.size(); i++) {
				if (weeks.get(i).getIntValue("from") * 7 <= day) {
					index = i;
				}
				list.add(HospitalServer.obj("peId", weeks.get(i).getLongValue("peId"), "title", weeks.get(i).getString("title")));
			}
			return HospitalServer.obj("expectDate", expect, "currentWeek", day / 7 + "周+" + day % 7 + "天", "birthNum", rest,
					"remindDate", mine.getString("remindDate"), "currentWeekIndex", index, "list", list);
		}
		case "gravida/week":
			for (JSONObject w : weeks) {
				if (w.getLongValue("peId") == body.getLongValue("peId")) {
					return HospitalServer.obj("peId", w.getLongValue("peId"), "title", w.getString("title"),
							"examineItem", w.getString("examineItem"), "intimateRemind", w.getString("intimateRemind"),
							"attention", w.getString("attention"));
				}
			}
			throw new HospitalServer.Fail(HospitalServer.NOT_FOUND, "no exam " + body.getLongValue("peId"));
		case "gravida/setAlert":
			mine.put("remindDate", date(body, today, edd).toString());
			return true;
		default:
			throw new HospitalServer.Fail(HospitalServer.NOT_FOUND, "no such service: " + route);
		}
	}

	/** body.date (yyyy-MM-dd) within from..to, else 400 */
	private static LocalDate date(JSONObject body, LocalDate from, LocalDate to) throws HospitalServer.Fail {
		try {
			LocalDate date = LocalDate.parse(body.getString("date"));
			if (!date.isBefore(from) && !date.isAfter(to)) {
				return date;
			}
		} catch (RuntimeException e) {
			// 格式不对同越界
		}
		throw new HospitalServer.Fail(HospitalServer.BAD_REQUEST, "日期须在 " + from + " 到 " + to + " 之间");
	}

	private Object wiki(String route, HttpExchange ex, JSONObject body, HospitalServer.Session s) throws HospitalServer.Fail {
		switch (route) {
		case "wiki/boards": {
			String hosId = server.hospital(body);
			JSONArray out = new JSONArray();
			int sort = 0;
			for (JSONObject b : rows("wikiBoards")) {
				if (hosId.equals(b.getString("hosId"))) {
					out.add(HospitalServer.obj("metaId", b.getLongValue("id"), "metaPid", 0, "name", b.getString("name"),
							"remark", b.getString("remark"), "indexSort", ++sort,
							"logo", HospitalServer.fileUrl(ex, b.getString("logo"))));
				}
			}
			return out;
		}
		case "wiki/modules": {
			long boardId = body.getLongValue("boardId");
			JSONArray list = new JSONArray();
			for (JSONObject m : rows("wikiModules")) {
				if (m.getLongValue("boardId") == boardId) {
					list.add(HospitalServer.obj("moduleId", m.getLongValue("id"), "name", m.getString("name"),
							"remark", m.getString("remark")));
				}
			}
			return HospitalServer.obj("boardId", boardId, "list", list);
		}
		case "wiki/articleOrder": {
			long moduleId = body.getLongValue("moduleId");
			JSONArray classifies = new JSONArray();
			for (JSONObject c : rows("wikiClassifies")) {
				if (c.getLongValue("moduleId") == moduleId) {
					classifies.add(HospitalServer.obj("classifyId", c.getLongValue("id"), "classifyName", c.getString("name")));
				}
			}
			JSONArray out = new JSONArray();
			out.add(HospitalServer.obj("wikiArticleClassifyResList", classifies,
					"wikiArticleDigestResList", digests(articles(moduleId, -1, null))));
			return out;
		}
		case "wiki/articles": {
			List<JSONObject> found = articles(body.getLongValue("moduleId"), body.getLongValue("classifyId"), null);
			return HospitalServer.obj("total", found.size(), "wikiArticleDigestResList", digests(page(found, body)));
		}
		case "wiki/detail": {
			JSONObject a = article(body.getLongValue("articleId"));
			return HospitalServer.obj("articleId", a.getLongValue("id"), "title", a.getString("title"),
					"content", a.getString("content"), "imgUrl", HospitalServer.fileUrl(ex, a.getString("img")),
					"columns", a.getJSONObject("columns"));
		}
		case "wiki/concern":
			return s.user != null && followed(s).contains(article(body.getLongValue("articleId")).getLong("id"));
		case "wiki/follow":
		case "wiki/unfollow": {
			Long id = article(body.getLongValue("articleId")).getLong("id");
			Set<Long> mine = followed(user(s));
			synchronized (mine) {
				mine.remove(id);
				if (route.equals("wiki/follow")) {
					mine.add(id);
				}
			}
			return true;
		}
		case "wiki/share": {
			JSONObject a = article(body.getLongValue("articleId"));
			return HospitalServer.obj("sharetitle", a.getString("title"), "sharecontent", a.getString("summary"),
					"sharelogo", HospitalServer.fileUrl(ex, a.getString("img")),
					"shareurl", HospitalServer.fileUrl(ex, "files/wiki_" + a.getLongValue("id") + ".html"));
		}
		case "wiki/myArticles": {
			List<JSONObject> mine = new ArrayList<>();
			Set<Long> ids = followed(user(s));
			synchronized (ids) {
				for (Long id : ids) {
					mine.add(0, article(id));
				}
			}
			JSONArray out = new JSONArray();
			for (JSONObject a : page(mine, body)) {
				out.add(HospitalServer.obj("articleid", a.getLongValue("id"), "smallmoduleid", a.getLongValue("moduleId"),
						"boardid", module(a.getLongValue("moduleId")).getLongValue("boardId"), "title", a.getString("title"),
						"totalrecord", mine.size()));
			}
			return out;
		}
		case "wiki/hotWords": {
			JSONArray out = new JSONArray();
			for (Object w : health.getJSONArray("wikiHotWords")) {
				out.add(HospitalServer.obj("keyWord", w));
			}
			return out;
		}
		case "wiki/search": {
			String key = keyWord(body);
			JSONArray out = new JSONArray();
			for (JSONObject m : rows("wikiModules")) {
				List<JSONObject> found = articles(m.getLongValue("id"), -1, key);
				if (!found.isEmpty()) {
					out.add(HospitalServer.obj("moduleId", m.getLongValue("id"), "moduleName", m.getString("name"),
							"total", found.size(), "list", digests(found.subList(0, Math.min(SEARCH_SHOWN, found.size())))));
				}
			}
			return out;
		}
		case "wiki/searchPage": {
			JSONObject m = module(body.getLongValue("moduleId"));
			List<JSONObject> found = articles(m.getLongValue("id"), -1, keyWord(body));
			return HospitalServer.obj("moduleId", m.getLongValue("id"), "moduleName", m.getString("name"),
					"total", found.size(), "list", digests(page(found, body)));
		}
		default:
			throw new HospitalServer.Fail(HospitalServer.NOT_FOUND, "no such service: " + route);
		}
	}

	private List<JSONObject> rows(String table) {
		List<JSONObject> out = new ArrayList<>();
		JSONArray a = health.getJSONArray(table);
		for (int i = 0; a != null && i < a.size(); i++) {
			out.add(a.getJSONObject(i));
		}
		return out;
	}

	private static JSONObject user(HospitalServer.Session s) throws HospitalServer.Fail {
		if (s.user == null) {
			throw new HospitalServer.Fail(NOT_SIGNED_IN, "请先登录");
		}
		return s.user;
	}

	private Set<Long> followed(HospitalServer.Session s) {
		return followed(s.user);
	}

	/** kept on the account user as "articles", which the user centre counts */
	@SuppressWarnings("unchecked")
	private Set<Long> followed(JSONObject user) {
		synchronized (user) {
			if (!(user.get("articles") instanceof Set)) {
				user.put("articles", new LinkedHashSet<Long>());
			}
			return (Set<Long>) user.get("articles");
		}
	}

	private JSONObject article(long id) throws HospitalServer.Fail {
		for (JSONObject a : rows("wikiArticles")) {
			if (a.getLongValue("id") == id) {
				return a;
			}
		}
		throw new HospitalServer.Fail(HospitalServer.NOT_FOUND, "no article " + id);
	}

	private JSONObject module(long id) throws HospitalServer.Fail {
		for (JSONObject m : rows("wikiModules")) {
			if (m.getLongValue("id") == id) {
				return m;
			}
		}
		throw new HospitalServer.Fail(HospitalServer.NOT_FOUND, "no module " + id);
	}

	/** The module's articles of a classify (-1 any) whose title or summary holds the key (null any). */
	private List<JSONObject> articles(long moduleId, long classifyId, String key) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject a : rows("wikiArticles")) {
			if (a.getLongValue("moduleId") == moduleId && (classifyId == -1 || a.getLongValue("classifyId") == classifyId)
					&& (key == null || a.getString("title").contains(key) || a.getString("summary").contains(key))) {
				out.add(a);
			}
		}
		return out;
	}

	private static JSONArray digests(List<JSONObject> articles) {
		JSONArray out = new JSONArray();
		for (JSONObject a : articles) {
			out.add(HospitalServer.obj("articleId", a.getLongValue("id"), "moduleId", a.getLongValue("moduleId"),
					"title", a.getString("title"), "summary", a.getString("summary")));
		}
		return out;
	}

	private static List<JSONObject> page(List<JSONObject> all, JSONObject body) {
		int size = Math.max(1, body.getIntValue("pageSize"));
		int from = Math.max(0, body.getIntValue("pageIndex") - 1) * size;
		return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
	}

	private static String keyWord(JSONObject body) throws HospitalServer.Fail {
		String key = body.getString("keyWord");
		if (key == null || key.trim().isEmpty()) {
			throw new HospitalServer.Fail(HospitalServer.BAD_REQUEST, "keyWord is empty");
		}
		return key.trim();
	}
}
