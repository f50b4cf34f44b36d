package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Home page sections and the side menu's screens (S = session required, every body carries hosId):
 *   main/banner {hosId} S           -> [{id, title, img, url}]  banners of the hospital
 *   main/hosDocList {hosId, pageIndex, pageSize} S -> {pageIndex, pageSize, total, list:[{docId, name,
 *                                      headPhoto, titleShown, sectId, sectName, goodAt}]}  recommended doctors
 *   menu/callPhone {hosId} S        -> [{phoneType, phoneNum, remark}]
 *   menu/upgrade {hosId, version} S -> newest of appVersions above version: {version, updateType, updatePath,
 *                                      title, content}, updateType "2" when any newer one is forced, else "1";
 *                                      none newer -> {version, updateType "0"}
 *   menu/about, menu/help {hosId} S -> the hospital's about {logo, remark, statement, evaluation} / help {title, content}
 *   menu/feedback {hosId, content, phone} S -> true; stored with the user's usId (empty content -> 400); after
 *                                      FEEDBACK_LIMIT of them a user must pass the image check first: code "1003"
 *   main/imageCode {hosId} S        -> a new 4-digit code for the user, as Base64 PNG (seven-segment digits)
 *   main/checkImageCode {hosId, code} S -> true and the feedback count starts again; wrong code -> 400
 *   menu/share {hosId, articleId} S -> {sharetitle, sharecontent, sharelogo, shareurl, qrcode}; a banner's own
 *                                      title, summary and url when articleId names one of the hospital's banners
 *                                      (a banner's page sends its id)
 *   menu/invitationCode {hosId} S   -> {invitedCode}, made once per user
 *   menu/dynamicConfig {hosId, type, lastTime} S -> {code: name} of dynamicConfig[type] when its time > lastTime,
 *                                      else null (no change)
 * Data (hospital.json): banners (with summary), homeDoctors, callPhones, appVersions, about, help, share,
 *   dynamicConfig {type: {time, items}}; hosId on each row or object.
 */
public class HomeService implements HospitalServer.Service {

	private final HospitalServer server;
	private static final Map<HospitalServer, HomeService> OF = Collections.synchronizedMap(new WeakHashMap<>());
	private final List<JSONObject> feedbacks = new CopyOnWriteArrayList<>();
	private final Map<String, String> invitationCodes = new ConcurrentHashMap<>();
	private final Map<String, String> imageCodes = new ConcurrentHashMap<>();
	private final Map<String, Integer> feedbackCounts = new ConcurrentHashMap<>();
	static final String IMAGE_VERIFY = "1003";
	static final int FEEDBACK_LIMIT = 3;

	HomeService(HospitalServer server) {
		this.server = server;
		OF.put(server, this);
	}

	/** The home service of a running server (tests read what it stored). */
	public static HomeService of(HospitalServer server) {
		return OF.get(server);
	}

	/** The usId whose invitation code (menu/invitationCode) this is, or null. */
	String inviter(String code) {
		for (Map.Entry<String, String> e : invitationCodes.entrySet()) {
			if (e.getValue().equals(code)) {
				return e.getKey();
			}
		}
		return null;
	}

	/** The feedback stored so far: {usId, hosId, content, phone} each. */
	public List<JSONObject> feedbacks() {
		return feedbacks;
	}

	@Override
	public Object serve(String route, HttpExchange ex, JSONObject body) throws HospitalServer.Fail {
		switch (route) {
		case "main/banner":
		case "main/hosDocList":
		case "menu/callPhone":
		case "menu/upgrade":
		case "menu/about":
		case "menu/help":
		case "menu/feedback":
		case "menu/share":
		case "menu/invitationCode":
		case "menu/dynamicConfig":
		case "main/imageCode":
		case "main/checkImageCode":
			break;
		default:
			return HospitalServer.UNKNOWN;
		}
		HospitalServer.Session s = server.session(ex);
		String hosId = server.hospital(body);
		switch (route) {
		case "main/banner": {
			JSONArray out = new JSONArray();
			for (JSONObject b : rows("banners", hosId)) {
				out.add(HospitalServer.obj("id", b.getLong("id"), "title", b.getString("title"),
						"img", HospitalServer.fileUrl(ex, b.getString("img")), "url", HospitalServer.fileUrl(ex, b.getString("url"))));
			}
			return out;
		}
		case "main/hosDocList": {
			List<JSONObject> docs = rows("homeDoctors", hosId);
			int page = Math.max(1, body.getIntValue("pageIndex")), size = Math.max(1, body.getIntValue("pageSize"));
			JSONArray out = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(docs.size(), page * size); i++) {
				JSONObject d = docs.get(i).clone();
				d.remove("hosId");
				d.put("headPhoto", HospitalServer.fileUrl(ex, d.getString("headPhoto")));
				out.add(d);
			}
			return HospitalServer.obj("pageIndex", page, "pageSize", size, "total", docs.size(), "list", out);
		}
		case "menu/callPhone": {
			JSONArray out = new JSONArray();
			for (JSONObject p : rows("callPhones", hosId)) {
				out.add(HospitalServer.obj("phoneType", p.getString("phoneType"), "phoneNum", p.getString("phoneNum"),
						"remark", p.getString("remark")));
			}
			return out;
		}
		case "menu/upgrade":
			return upgrade(ex, body.getString("version"));
		case "menu/about":
		case "menu/help": {
			JSONObject o = one(route.substring(5), hosId).clone();
			o.remove("hosId");
			for (String file : new String[] {"logo", "evaluation"}) {
				if (o.containsKey(file)) {
					o.put(file, HospitalServer.fileUrl(ex, o.getString(file)));
				}
			}
			return o;
		}
		case "menu/feedback": {
			String content = body.getString("content");
			if (content == null || content.trim().isEmpty()) {
				throw new HospitalServer.Fail(HospitalServer.BAD_REQUEST, "feedback content is empty");
			}
			if (feedbackCounts.getOrDefault(s.usId, 0) >= FEEDBACK_LIMIT) {
				throw new HospitalServer.Fail(IMAGE_VERIFY, "请先完成图片验证");
			}
			feedbackCounts.merge(s.usId, 1, Integer::sum);
			feedbacks.add(HospitalServer.obj("usId", s.usId, "hosId", hosId, "content", content, "phone", body.getString("phone")));
			return true;
		}
		case "main/imageCode": {
			String code = String.valueOf(1000 + new java.util.Random().nextInt(9000));
			imageCodes.put(s.usId, code);
			return imagePng(code);
		}
		case "main/checkImageCode":
			if (!body.getString("code").equals(imageCodes.remove(s.usId))) {
				throw new HospitalServer.Fail(HospitalServer.BAD_REQUEST, "验证码错误");
			}
			feedbackCounts.remove(s.usId);
			return true;
		case "menu/share":
			return share(ex, hosId, body.getLongValue("articleId"));
		case "menu/invitationCode":
			return HospitalServer.obj("invitedCode",
					invitationCodes.computeIfAbsent(s.usId, k -> HospitalServer.token().substring(0, 6).toUpperCase()));
		default: {
			JSONObject config = server.data.getJSONObject("dynamicConfig").getJSONObject(body.getString("type"));
			if (config == null) {
				throw new HospitalServer.Fail(HospitalServer.NOT_FOUND, "no config " + body.getString("type"));
			}
			return config.getLongValue("time") > body.getLongValue("lastTime") ? config.getJSONObject("items") : null;
		}
		}
	}

	private JSONObject upgrade(HttpExchange ex, String version) {
		JSONObject newest = null;
		boolean force = false;
		for (JSONObject v : server.list("appVersions")) {
			if (compare(v.getString("version"), version) > 0) {
				force |= v.getBooleanValue("force");
				if (newest == null || compare(v.getString("version"), newest.getString("version")) > 0) {
					newest = v;
				}
			}
		}
		if (newest == null) {
			return HospitalServer.obj("version", version, "updateType", "0");
		}
		return HospitalServer.obj("version", newest.getString("version"), "updateType", force ? "2" : "1",
				"updatePath", HospitalServer.fileUrl(ex, newest.getString("path")), "title", newest.getString("title"),
				"content", newest.getString("content"));
	}

	private JSONObject share(HttpExchange ex, String hosId, long articleId) throws HospitalServer.Fail {
		JSONObject app = one("share", hosId);
		String title = app.getString("title"), content = app.getString("content"), url = app.getString("url");
		if (articleId != 0) {
			JSONObject article = null;
			for (JSONObject a : rows("banners", hosId)) {
				if (a.getLongValue("id") == articleId) {
					article = a;
				}
			}
			if (article == null) {
				throw new HospitalServer.Fail(HospitalServer.NOT_FOUND, "no article " + articleId);
			}
			title = article.getString("title");
			content = article.getString("summary");
			url = article.getString("url");
		}
		return HospitalServer.obj("sharetitle", title, "sharecontent", content,
				"sharelogo", HospitalServer.fileUrl(ex, app.getString("logo")), "shareurl", HospitalServer.fileUrl(ex, url),
				"qrcode", HospitalServer.fileUrl(ex, app.getString("qrcode")));
	}

	// segments a..g of each digit 0-9, as rectangles {x, y, w, h} in a 12x20 cell
	private static final int[][] SEGMENTS = {{2, 0, 8, 2}, {10, 2, 2, 7}, {10, 11, 2, 7}, {2, 18, 8, 2},
			{0, 11, 2, 7}, {0, 2, 2, 7}, {2, 9, 8, 2}};
	private static final String[] DIGITS = {"abcdef", "bc", "abged", "abgcd", "fgbc", "afgcd", "afgedc", "abc",
			"abcdefg", "abcdfg"};

	static String imagePng(String code) {
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(16 * code.length() + 4, 24,
				java.awt.image.BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = image.createGraphics();
		g.setColor(java.awt.Color.WHITE);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.setColor(java.awt.Color.DARK_GRAY);
		for (int i = 0; i < code.length(); i++) {
			for (char seg : DIGITS[code.charAt(i) - '0'].toCharArray()) {
				int[] r = SEGMENTS[seg - 'a'];
				g.fillRect(4 + 16 * i + r[0], 2 + r[1], r[2], r[3]);
			}
		}
		g.dispose();
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		try {
			javax.imageio.ImageIO.write(image, "png", out);
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
	}

	/** "1.10.0" > "1.9.2": numeric parts compared in turn */
	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = (b == null ? "0" : b).split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private List<JSONObject> rows(String table, String hosId) {
		List<JSONObject> out = server.list(table);
		out.removeIf(r -> !hosId.equals(r.getString("hosId")));
		return out;
	}

	private JSONObject one(String table, String hosId) throws HospitalServer.Fail {
		List<JSONObject> r = rows(table, hosId);
		if (r.isEmpty()) {
			throw new HospitalServer.Fail(HospitalServer.NOT_FOUND, "no " + table + " for hospital " + hosId);
		}
		return r.get(0);
	}
}
