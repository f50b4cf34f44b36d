package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the hospital's backend (the app's REST and pay servers), bound to 127.0.0.1 only.
 *
 * Envelope, the JSON body of every answer (HTTP 200):
 *   {"code": "0", "msg": "text", "data": <object | array | scalar | null>}
 *   code "0" success; "1001" session invalid (accessToken header absent or unknown where a session is
 *   needed: the app then logs in anonymously and replays the request); "1002" login failed;
 *   "400" bad request body; "404" unknown service or hospital. msg explains any error.
 *
 * URL scheme: POST {server base}/{service}/{sub} with a JSON body (WellebexUrlManager builds it:
 *   REST base http://host:port/rest, pay base http://host:port/pay/{hosId}); routing uses only the
 *   last two path segments. Request headers: accessToken, usId, unicode.
 *   GET /files/{name} serves stubs/server/files/{name} (the images the data names by "files/...";
 *   answers give them as absolute URLs on the Host the request came to).
 *
 * Services (S = session required):
 *   user/anonymousLogin {unicode?}     -> {usId, accessToken, refreshToken, unicode}
 *   user/refreshToken {refreshToken}   -> {accessToken} (the old token stops working; unknown -> 1002)
 *   user/pushSet, user/yunPushSet {push} S -> {push}   (hospital / cloud push switch of the session's user)
 *   main/naviMenu {hosId}  S -> [{appCode, title, img, linkType, link}]  home menu, data order;
 *                                linkType "0" local screen by appCode, "1" web page at link
 *   main/sysConfig {hosId} S -> [{module, type, key, value}]  entries of that hospital and common ones
 *   main/advertise {hosId} S -> {imgUrl, showTime (ms)} first advert of the hospital valid today, or null
 *
 * Data, stubs/server/hospital.json (path relative to the project root), loaded once into memory:
 *   hospitals [{id, name}], naviMenu [{hosId, appCode, title, img, linkType, link}],
 *   sysConfig [{hosId?, module, type, key, value}], adverts [{hosId, img, showTime, from?, to? (yyyy-MM-dd)}].
 */
public class HospitalServer {

	static final String OK = "0", SESSION_INVALID = "1001", LOGIN_FAIL = "1002", BAD_REQUEST = "400",
			NOT_FOUND = "404";
	static final Path DATA = Paths.get("stubs/server/hospital.json");
	static final Path FILES = Paths.get("stubs/server/files");

	/** A module's services: answers the routes it knows, else returns UNKNOWN. */
	interface Service {
		Object serve(String route, HttpExchange ex, JSONObject body) throws Fail;
	}

	static final Object UNKNOWN = new Object();

	private final HttpServer http;
	final JSONObject data;
	final Map<String, Session> sessions = new ConcurrentHashMap<>();
	private final List<Service> services = new ArrayList<>();
	private final AtomicLong userSeq = new AtomicLong(100000);

	static class Session {
		String usId, unicode, accessToken, refreshToken;
		boolean push = true, yunPush = true;
		JSONObject user; // 登录用户 (AccountService)，匿名为 null
		String inviter; // usId whose invitation code this session checked last (AccountService)
	}

	/** A failed request: the envelope's code and msg. */
	static class Fail extends Exception {
		final String code;

		Fail(String code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	private HospitalServer(int port) throws IOException {
		data = JSON.parseObject(new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8));
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		// the modules' services, each in its own class beside this one
		services.add(new HospitalInfoService(this));
		services.add(new HomeService(this));
		services.add(new AccountService(this));
		services.add(new HealthService(this));
		services.add(new PatientService(this));
		services.add(new MessageService(this));
		services.add(new NaviService(this));
		services.add(new CheckService(this));
		services.add(new PayService(this));
		services.add(new RegisterService(this));
		http.createContext("/", this::handle);
		http.start();
	}

	public static HospitalServer start(int port) {
		try {
			return new HospitalServer(port);
		} catch (IOException e) {
			throw new IllegalStateException("cannot start hospital server: " + e, e);
		}
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) {
		HospitalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("hospital server on http://127.0.0.1:" + server.getPort());
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/files/")) {
				serveFile(ex, path.substring("/files/".length()));
				return;
			}
			String[] seg = path.replaceAll("^/+|/+$", "").split("/");
			String route = seg.length < 2 ? path : seg[seg.length - 2] + "/" + seg[seg.length - 1];
			try {
				reply(ex, OK, "ok", dispatch(route, ex, body(ex)));
			} catch (Fail f) {
				reply(ex, f.code, f.getMessage(), null);
			}
		} catch (RuntimeException e) {
			reply(ex, BAD_REQUEST, String.valueOf(e), null);
		} finally {
			ex.close();
		}
	}

	private Object dispatch(String route, HttpExchange ex, JSONObject body) throws Fail {
		switch (route) {
		case "user/anonymousLogin":
			return anonymousLogin(body.getString("unicode"));
		case "user/refreshToken":
			return refreshToken(body.getString("refreshToken"));
		case "user/pushSet":
		case "user/yunPushSet": {
			Session s = session(ex);
			boolean push = body.getBooleanValue("push");
			if (route.equals("user/pushSet")) {
				s.push = push;
			} else {
				s.yunPush = push;
			}
			return obj("push", push);
		}
		case "main/naviMenu":
			session(ex);
			return naviMenu(ex, hospital(body));
		case "main/sysConfig":
			session(ex);
			return sysConfig(hospital(body));
		case "main/advertise":
			session(ex);
			return advert(ex, hospital(body));
		default:
			for (Service service : services) {
				Object result = service.serve(route, ex, body);
				if (result != UNKNOWN) {
					return result;
				}
			}
			throw new Fail(NOT_FOUND, "no such service: " + route);
		}
	}

	private JSONObject anonymousLogin(String unicode) {
		Session s = new Session();
		s.usId = String.valueOf(userSeq.incrementAndGet());
		s.unicode = unicode != null && !unicode.isEmpty() ? unicode : token();
		s.accessToken = token();
		s.refreshToken = token();
		sessions.put(s.accessToken, s);
		return obj("usId", s.usId, "accessToken", s.accessToken, "refreshToken", s.refreshToken,
				"unicode", s.unicode);
	}

	private JSONObject refreshToken(String refreshToken) throws Fail {
		for (Session s : sessions.values()) {
			if (s.refreshToken.equals(refreshToken)) {
				sessions.remove(s.accessToken);
				s.accessToken = token();
				sessions.put(s.accessToken, s);
				return obj("accessToken", s.accessToken);
			}
		}
		throw new Fail(LOGIN_FAIL, "refresh token unknown");
	}

	Session session(HttpExchange ex) throws Fail {
		String token = ex.getRequestHeaders().getFirst("accessToken");
		Session s = token == null ? null : sessions.get(token);
		String usId = ex.getRequestHeaders().getFirst("usId");
		if (s == null || (usId != null && !usId.equals(s.usId))) {
			throw new Fail(SESSION_INVALID, "session invalid, please log in again");
		}
		return s;
	}

	String hospital(JSONObject body) throws Fail {
		String hosId = body.getString("hosId");
		for (JSONObject h : list("hospitals")) {
			if (h.getString("id").equals(hosId)) {
				return hosId;
			}
		}
		throw new Fail(NOT_FOUND, "no hospital " + hosId);
	}

	private JSONArray naviMenu(HttpExchange ex, String hosId) {
		JSONArray out = new JSONArray();
		for (JSONObject m : list("naviMenu")) {
			if (hosId.equals(m.getString("hosId"))) {
				out.add(obj("appCode", m.getString("appCode"), "title", m.getString("title"),
						"img", fileUrl(ex, m.getString("img")), "linkType", m.getString("linkType"),
						"link", m.getString("link")));
			}
		}
		return out;
	}

	private JSONArray sysConfig(String hosId) {
		JSONArray out = new JSONArray();
		for (JSONObject c : list("sysConfig")) {
			String of = c.getString("hosId");
			if (of == null || of.equals(hosId)) {
				out.add(obj("module", c.getString("module"), "type", c.getString("type"),
						"key", c.getString("key"), "value", c.getString("value")));
			}
		}
		return out;
	}

	private JSONObject advert(HttpExchange ex, String hosId) {
		String today = LocalDate.now().toString();
		for (JSONObject a : list("adverts")) {
			String from = a.getString("from"), to = a.getString("to");
			if (hosId.equals(a.getString("hosId")) && (from == null || from.compareTo(today) <= 0)
					&& (to == null || to.compareTo(today) >= 0)) {
				return obj("imgUrl", fileUrl(ex, a.getString("img")), "showTime", a.getIntValue("showTime"));
			}
		}
		return null;
	}

	List<JSONObject> list(String table) {
		List<JSONObject> out = new ArrayList<>();
		JSONArray a = data.getJSONArray(table);
		for (int i = 0; a != null && i < a.size(); i++) {
			out.add(a.getJSONObject(i));
		}
		return out;
	}

	/** "files/x.png" -> http://{Host}/files/x.png; absolute URLs stay. */
	static String fileUrl(HttpExchange ex, String ref) {
		if (ref == null || ref.isEmpty() || ref.contains("://")) {
			return ref;
		}
		return "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + ref.replaceAll("^/+", "");
	}

	private static void serveFile(HttpExchange ex, String name) throws IOException {
		Path file = FILES.resolve(name).normalize();
		if (!file.startsWith(FILES) || !Files.isRegularFile(file)) {
			ex.sendResponseHeaders(404, -1);
			return;
		}
		byte[] bytes = Files.readAllBytes(file);
		ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "application/octet-stream");
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(bytes);
		}
	}

	private static JSONObject body(HttpExchange ex) throws IOException {
		String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
		return text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
	}

	private static void reply(HttpExchange ex, String code, String msg, Object result) throws IOException {
		Map<String, Object> env = new LinkedHashMap<>();
		env.put("code", code);
		env.put("msg", msg);
		env.put("data", result);
		byte[] bytes = JSON.toJSONString(env, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(bytes);
		}
	}

	static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2) {
			o.put((String) kv[i], kv[i + 1]);
		}
		return o;
	}

	static String token() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
