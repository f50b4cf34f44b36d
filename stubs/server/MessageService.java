package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Messages: a queue per signed-in user, emptied by push delivery or by the offline fetch; hospital broadcasts.
 * A record: {id, title: {contactId, name, role (sys|hos|news), logo}, message: {title, content, module, uri, time}}.
 * R = a signed-in user's session (else 1001), S = any session.
 *   message/offline R -> [records] the user's queue, oldest first; the queue is emptied
 *   message/offlineBroadcast {hosId, list: [{role, ids "a,b"}]} S -> {role: [records]} the hospital's broadcasts
 *                         of each role whose id is not in ids
 * Push (stands for the XMPP server; client: stubs/org/jivesoftware/smack/XMPPConnection): pushPort() opens a
 * loopback socket on first call, one XML stanza per line:
 *   {@code <auth user password resource/>} -> {@code <success/>} when password is the access token of a signed-in
 *   session of that user, else {@code <failure>text</failure>}; {@code <iq><auth>usId</auth></iq>} binds the
 *   connection: the queue goes out as notification iqs (title and message as JSON) and is emptied, later enqueues go
 *   out at once; {@code <beat/>} lines are counted.
 * Data (hospital.json "message"): broadcasts [{id, hosId, role, title, message}], queued {usId: [records]}.
 */
public class MessageService implements HospitalServer.Service {

	private static final Map<HospitalServer, MessageService> OF = Collections.synchronizedMap(new WeakHashMap<>());

	private final HospitalServer server;
	private final JSONObject message;
	private final Map<String, List<JSONObject>> queues = new ConcurrentHashMap<>();
	private final Map<String, PrintWriter> bound = new ConcurrentHashMap<>();
	private final Map<String, AtomicInteger> beats = new ConcurrentHashMap<>();
	private final List<Socket> sockets = Collections.synchronizedList(new ArrayList<>());
	private ServerSocket push;

	MessageService(HospitalServer server) {
		this.server = server;
		message = server.data.getJSONObject("message");
		JSONObject queued = message.getJSONObject("queued");
		for (String usId : queued.keySet()) {
			for (Object r : queued.getJSONArray(usId)) {
				enqueue(usId, (JSONObject) r);
			}
		}
		OF.put(server, this);
	}

	public static MessageService of(HospitalServer server) {
		return OF.get(server);
	}

	/** Queues a record for the user; a bound push connection gets it at once. */
	public synchronized void enqueue(String usId, JSONObject record) {
		JSONObject msg = record.getJSONObject("message");
		if (!msg.containsKey("time")) {
			msg.put("time", System.currentTimeMillis());
		}
		queues.computeIfAbsent(usId, k -> new ArrayList<>()).add(record);
		flush(usId);
	}

	public synchronized int queued(String usId) {
		return queues.getOrDefault(usId, Collections.emptyList()).size();
	}

	public boolean pushBound(String usId) {
		return bound.containsKey(usId);
	}

	public int beats(String usId) {
		return beats.getOrDefault(usId, new AtomicInteger()).get();
	}

	public synchronized int pushPort() {
		if (push == null) {
			try {
				push = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			Thread accept = new Thread(this::accept, "push accept");
			accept.setDaemon(true);
			accept.start();
		}
		return push.getLocalPort();
	}

	/** Closes the push connections (the clients see a drop). */
	public void dropPush() {
		synchronized (sockets) {
			for (Socket s : sockets) {
				close(s);
			}
		}
	}

	public synchronized void stopPush() {
		if (push != null) {
			close(push);
			push = null;
		}
		dropPush();
	}

	@Override
	public Object serve(String route, HttpExchange ex, JSONObject body) throws HospitalServer.Fail {
		switch (route) {
		case "message/offline": {
			HospitalServer.Session s = server.session(ex);
			if (s.user == null) {
				throw new HospitalServer.Fail(HospitalServer.SESSION_INVALID, "请先登录");
			}
			synchronized (this) {
				List<JSONObject> out = queues.remove(s.usId);
				return out == null ? new JSONArray() : out;
			}
		}
		case "message/offlineBroadcast": {
			server.session(ex);
			String hosId = server.hospital(body);
			JSONObject out = new JSONObject(true);
			JSONArray list = body.getJSONArray("list");
			for (int i = 0; list != null && i < list.size(); i++) {
				String role = list.getJSONObject(i).getString("role");
				String ids = list.getJSONObject(i).getString("ids");
				List<String> known = Arrays.asList(ids == null ? new String[0] : ids.split(","));
				JSONArray of = new JSONArray();
				for (Object o : message.getJSONArray("broadcasts")) {
					JSONObject b = (JSONObject) o;
					if (hosId.equals(b.getString("hosId")) && b.getString("role").equals(role)
							&& !known.contains(b.getString("id"))) {
						JSONObject title = b.getJSONObject("title").clone();
						JSONObject msg = b.getJSONObject("message").clone();
						title.put("logo", HospitalServer.fileUrl(ex, title.getString("logo")));
						msg.put("content", HospitalServer.fileUrl(ex, msg.getString("content")));
						of.add(HospitalServer.obj("id", b.getString("id"), "title", title, "message", msg));
					}
				}
				out.put(role, of);
			}
			return out;
		}
		default:
			return HospitalServer.UNKNOWN;
		}
	}

	private void accept() {
		ServerSocket socket = push;
		while (!socket.isClosed()) {
			try {
				Socket s = socket.accept();
				sockets.add(s);
				Thread t = new Thread(() -> talk(s), "push connection");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void talk(Socket s) {
		String user = null;
		PrintWriter out = null;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
			out = new PrintWriter(new java.io.OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true);
			String line;
			// Each line is matched as plain text, with no XML parsing and no stream header or
			// stream features, unlike an XMPP server, which reads one continuous XML stream opened
			// by a stream:stream element.
			while ((line = in.readLine()) != null) {
				if (line.startsWith("<auth ")) {
					user = signedIn(attr(line, "user"), attr(line, "password")) ? attr(line, "user") : null;
					out.println(user != null ? "<success/>" : "<failure>not authorized</failure>");
				} else if (line.contains("<auth xmlns") && user != null && line.contains(">" + user + "<")) {
					bound.put(user, out);
					synchronized (this) {
						flush(user);
					}
				} else if (line.equals("<beat/>") && user != null) {
					beats.computeIfAbsent(user, k -> new AtomicInteger()).incrementAndGet();
				}
			}
		} catch (IOException e) {
			// the connection ends
		} finally {
			if (user != null) {
				bound.remove(user, out);
			}
			sockets.remove(s);
			close(s);
		}
	}

	private boolean signedIn(String usId, String token) {
		HospitalServer.Session s = token == null ? null : server.sessions.get(token);
		return s != null && s.user != null && s.usId.equals(usId);
	}

	private void flush(String usId) {
		PrintWriter out = bound.get(usId);
		List<JSONObject> queue = queues.get(usId);
		if (out == null || queue == null) {
			return;
		}
		for (JSONObject r : queue) {
			JSONObject msg = r.getJSONObject("message");
			out.println("<iq type=\"set\" id=\"" + esc(r.getString("id")) + "\"><notification xmlns=\"androidpn:iq:notification\">"
					+ "<id>" + esc(r.getString("id")) + "</id><title>" + esc(JSON.toJSONString(r.get("title")))
					+ "</title><message>" + esc(msg.toJSONString()) + "</message><uri>" + esc(msg.getString("uri"))
					+ "</uri></notification></iq>");
		}
		if (!out.checkError()) {
			queues.remove(usId);
		} else {
			bound.remove(usId);
		}
	}

	private static String attr(String line, String name) {
		int i = line.indexOf(" " + name + "=\"");
		if (i < 0) {
			return null;
		}
		int from = i + name.length() + 3;
		return line.substring(from, line.indexOf('"', from)).replace("&quot;", "\"").replace("&lt;", "<").replace("&amp;", "&");
	}

	private static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", " ");
	}

	private static void close(java.io.Closeable c) {
		try {
			c.close();
		} catch (IOException e) {
			// already closed
		}
	}
}
