/*
 * Runs HTTP requests with HttpURLConnection on a daemon thread pool and hands each outcome to an
 * AsyncHttpResponseHandler. The public verbs build a query URL or a byte body, and all of them end
 * in send. send copies the headers, submits execute to the pool and records the Future under the
 * caller's Context, so cancelRequest can later cancel that Context's requests as a group. execute
 * retries connect on IOException. connect applies the configured ports, SSL factory, timeouts and
 * headers, reads the whole response and reports it. timeout, maxRetries and userAgent are read
 * when each attempt runs, not captured when the request is queued.
 */
package com.wellebex.asynchttp;

import android.content.Context;

import com.wellebex.net.param.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

/**
 * 基于 HttpURLConnection 的异步 Http 客户端：请求在线程池中执行，结果回调到主线程
 */
public class AsyncHttpClient {

	private static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded";

	/**
	 * Used only for HTTPS connections and only when non-null; otherwise the connection keeps its
	 * default socket factory.
	 */
	private final SSLSocketFactory sslSocketFactory;
	/**
	 * httpPort and httpsPort replace the scheme's default port only when the URL names no port of
	 * its own; see connect.
	 */
	private final int httpPort;
	private final int httpsPort;
	/**
	 * This is a cached pool, so each concurrent request gets its own thread and idle threads are
	 * reused. Because the threads are daemons, they never keep the process alive.
	 */
	private final ExecutorService threadPool = Executors
			.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "AsyncHttpClient");
				t.setDaemon(true);
				return t;
			});
	/** 按 Context 记录的请求，用于取消 */
	private final Map<Context, List<RequestHandle>> requestMap = new WeakHashMap<Context, List<RequestHandle>>();

	/**
	 * Applied as both the connect and the read timeout of every attempt, in milliseconds; 10000 is
	 * ten seconds.
	 */
	private int timeout = 10000;
	/**
	 * Counts extra attempts after the first: 0 means a single attempt, and 2 means up to three.
	 */
	private int maxRetries;
	/**
	 * Sent as the User-Agent header only when non-null.
	 */
	private String userAgent;

	public AsyncHttpClient(SSLSocketFactory sslSocketFactory, int httpPort,
			int httpsPort) {
		this.sslSocketFactory = sslSocketFactory;
		this.httpPort = httpPort;
		this.httpsPort = httpsPort;
	}

	/** 连接与读取超时(ms) */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/** 网络异常时的重试次数，以及每次尝试的超时(ms) */
	public void setMaxRetriesAndTimeout(int retries, int timeout) {
		this.maxRetries = retries;
		this.timeout = timeout;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	/**
	 * The params are appended to the URL as a query and no body is sent, yet contentType is still
	 * set as a header when given.
	 */
	public void get(Context context, String url, String originalHost,
			HashMap<String, String> headers, RequestParams params,
			String contentType, AsyncHttpResponseHandler handler) {
		send(context, "GET", withQuery(url, params), originalHost, headers,
				null, contentType, handler);
	}

	/**
	 * Builds the request the same way as get, with the DELETE method.
	 */
	public void delete(Context context, String url, String originalHost,
			HashMap<String, String> headers, RequestParams params,
			String contentType, AsyncHttpResponseHandler handler) {
		send(context, "DELETE", withQuery(url, params), originalHost,
				headers, null, contentType, handler);
	}

	/**
	 * The entity is buffered fully into memory on the caller's thread before queuing, so an
	 * IOException from writeTo is thrown here rather than reported to the handler. An explicit
	 * contentType takes precedence over the entity's own.
	 */
	public void post(Context context, String url, String originalHost,
			HashMap<String, String> headers, HttpEntity entity,
			String contentType, AsyncHttpResponseHandler handler)
			throws IOException {
		send(context, "POST", url, originalHost, headers, toBytes(entity),
				contentType(entity, contentType), handler);
	}

	/** 表单方式提交参数 */
	public void post(Context context, String url, String originalHost,
			HashMap<String, String> headers, RequestParams params,
			String contentType, AsyncHttpResponseHandler handler) {
		// A null params still sends a POST with an empty body, which gives Content-Length 0. The
		// contentType argument is ignored because the form type is always used.
		byte[] body = params == null ? new byte[0] : params
				.getParamString().getBytes(StandardCharsets.UTF_8);
		send(context, "POST", url, originalHost, headers, body,
				FORM_CONTENT_TYPE, handler);
	}

	/**
	 * Buffering and the content-type rule are the same as for the entity post.
	 */
	public void put(Context context, String url, String originalHost,
			HashMap<String, String> headers, HttpEntity entity,
			String contentType, AsyncHttpResponseHandler handler)
			throws IOException {
		send(context, "PUT", url, originalHost, headers, toBytes(entity),
				contentType(entity, contentType), handler);
	}

	/**
	 * 取消该 Context 发出的全部请求
	 * 
	 * @param notifyCancel
	 *            是否回调 onCancel
	 */
	public void cancelRequest(Context context, boolean mayInterruptIfRunning,
			boolean notifyCancel) {
		List<RequestHandle> list;
		// Removing the whole list under the lock detaches this Context's handles at once. Requests
		// sent later for the same Context start a new list that this call does not touch.
		synchronized (requestMap) {
			list = requestMap.remove(context);
		}
		if (list == null) {
			return;
		}
		for (RequestHandle request : list) {
			// Finished requests are skipped. For a pending one the handler is flagged first, so a
			// result already posted to the main thread is dropped and execute stops retrying. The
			// Future is then cancelled, and it interrupts the worker only when
			// mayInterruptIfRunning is true.
			if (!request.future.isDone()) {
				request.handler.sendCancel(notifyCancel);
				request.future.cancel(mayInterruptIfRunning);
			}
		}
	}

	private void send(Context context, final String method, final String url,
			final String originalHost, HashMap<String, String> headers,
			final byte[] body, final String contentType,
			final AsyncHttpResponseHandler handler) {
		// The headers are copied before queuing, so later changes to the caller's map are not seen
		// by the worker thread that reads them.
		final Map<String, String> headerCopy = headers == null ? null
				: new HashMap<String, String>(headers);
		// The task is submitted before it is recorded, so a fast request may already be done when
		// added; the next send for this Context prunes it.
		Future<?> future = threadPool.submit(() -> execute(method, url,
				originalHost, headerCopy, body, contentType, handler));
		// requestMap is a WeakHashMap keyed by Context, so an entry can vanish once its Context is
		// otherwise unreachable. Every access holds this lock because the map itself is
		// unsynchronized.
		synchronized (requestMap) {
			List<RequestHandle> list = requestMap.get(context);
			if (list == null) {
				list = new ArrayList<RequestHandle>();
				requestMap.put(context, list);
			}
			// Dropping completed handles keeps a long-lived Context's list limited to requests
			// that may still be pending.
			for (Iterator<RequestHandle> it = list.iterator(); it.hasNext();) {
				if (it.next().future.isDone()) {
					it.remove();
				}
			}
			list.add(new RequestHandle(future, handler));
		}
	}

	private void execute(String method, String url, String originalHost,
			Map<String, String> headers, byte[] body, String contentType,
			AsyncHttpResponseHandler handler) {
		IOException error = null;
		// The loop runs at most maxRetries + 1 times and stops early once the handler is
		// cancelled. A completed connect returns here, even for a non-2xx status, because connect
		// reports that result itself.
		for (int i = 0; i <= maxRetries && !handler.cancelled; i++) {
			try {
				connect(method, url, originalHost, headers, body, contentType,
						handler);
				return;
			} catch (IOException e) {
				error = e;
				// SocketTimeoutException is also an InterruptedIOException, so the thread's
				// interrupt flag is what tells a cancellation, which stops retrying, apart from a
				// timeout, which is retried.
				if (e instanceof InterruptedIOException
						&& Thread.currentThread().isInterrupted()) {
					break;
				}
			}
		}
		// Reached when every attempt threw or the handler was cancelled. Status 0 with null
		// headers and body signals that no response arrived, and error is the last IOException, or
		// null if cancellation came before the first attempt. For example, with maxRetries 2 and
		// three failures, the third exception is reported once.
		handler.sendResult(0, null, null, error);
	}

	private void connect(String method, String url, String originalHost,
			Map<String, String> headers, byte[] body, String contentType,
			AsyncHttpResponseHandler handler) throws IOException {
		URL u = new URL(url);
		// Any scheme other than https uses httpPort.
		int port = "https".equalsIgnoreCase(u.getProtocol()) ? httpsPort
				: httpPort;
		// The URL is rebuilt only when it has no explicit port and the configured port differs
		// from the scheme's default. For example, an https URL without a port and httpsPort 8443
		// gains port 8443, while a URL already naming port 9000 is left unchanged. getFile keeps
		// both the path and the query.
		if (u.getPort() == -1 && port != u.getDefaultPort()) {
			u = new URL(u.getProtocol(), u.getHost(), port, u.getFile());
		}
		HttpURLConnection conn = (HttpURLConnection) u.openConnection();
		try {
			if (conn instanceof HttpsURLConnection && sslSocketFactory != null) {
				((HttpsURLConnection) conn)
						.setSSLSocketFactory(sslSocketFactory);
			}
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			conn.setUseCaches(false);
			conn.setRequestMethod(method);
			// Set before the caller's headers, so a User-Agent entry in headers replaces it.
			if (userAgent != null) {
				conn.setRequestProperty("User-Agent", userAgent);
			}
			// DNS 解析后按原域名访问
			if (originalHost != null) {
				// Also set before the caller's headers, so a Host entry in headers would replace
				// this value.
				conn.setRequestProperty("Host", originalHost);
			}
			if (headers != null) {
				for (Map.Entry<String, String> e : headers.entrySet()) {
					// Entries with a null key or a null value are skipped.
					if (e.getKey() != null && e.getValue() != null) {
						conn.setRequestProperty(e.getKey(), e.getValue());
					}
				}
			}
			// Set after the caller's headers, so it takes precedence over any Content-Type entry
			// among them.
			if (contentType != null) {
				conn.setRequestProperty("Content-Type", contentType);
			}
			if (body != null) {
				conn.setDoOutput(true);
				// Fixed-length mode sends a Content-Length of exactly body.length and streams the
				// body without buffering or chunking.
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			}
			// getResponseCode sends the request if it has not been sent yet and blocks until the
			// status line arrives.
			int code = conn.getResponseCode();
			// For a status of 400 or above, the body comes from getErrorStream, which can be null
			// when there is no body, so data may be null.
			InputStream in = code >= 400 ? conn.getErrorStream() : conn
					.getInputStream();
			byte[] data = in == null ? null : readAll(in);
			List<Header> list = new ArrayList<Header>();
			// The status line appears under a null key and is skipped. A header with several
			// values becomes one Header per value.
			for (Map.Entry<String, List<String>> e : conn.getHeaderFields()
					.entrySet()) {
				if (e.getKey() != null) {
					for (String v : e.getValue()) {
						list.add(new BasicHeader(e.getKey(), v));
					}
				}
			}
			// Only 2xx counts as success. A 304 or a 404, for example, becomes an IOException
			// built from the code and the response message, and the headers and body are still
			// passed along.
			Throwable error = code >= 200 && code < 300 ? null
					: new IOException(code + " " + conn.getResponseMessage());
			handler.sendResult(code, list.toArray(new Header[list.size()]),
					data, error);
		} finally {
			// Runs even if reading throws, so the connection is released before execute decides
			// whether to retry.
			conn.disconnect();
		}
	}

	/**
	 * For example, "/a?x=1" with the query "y=2" gives "/a?x=1&y=2", and an empty query leaves the
	 * URL unchanged.
	 */
	private static String withQuery(String url, RequestParams params) {
		if (params == null) {
			return url;
		}
		String query = params.getParamString();
		if (query.length() == 0) {
			return url;
		}
		return url + (url.contains("?") ? "&" : "?") + query;
	}

	/**
	 * Buffers the whole entity in memory; a null entity means no body is written at all.
	 */
	private static byte[] toBytes(HttpEntity entity) throws IOException {
		if (entity == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		entity.writeTo(out);
		return out.toByteArray();
	}

	/**
	 * An explicit contentType wins. The entity's Content-Type header is used only when none is
	 * given and the entity has one.
	 */
	private static String contentType(HttpEntity entity, String contentType) {
		if (contentType != null || entity == null
				|| entity.getContentType() == null) {
			return contentType;
		}
		return entity.getContentType().getValue();
	}

	/**
	 * Reads to end of stream in 4096-byte chunks and always closes the stream, even when a read
	 * fails.
	 */
	private static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	/**
	 * Pairs a queued Future with its handler, so cancelRequest can both cancel the task and mark
	 * the handler as cancelled.
	 */
	private static class RequestHandle {
		final Future<?> future;
		final AsyncHttpResponseHandler handler;

		RequestHandle(Future<?> future, AsyncHttpResponseHandler handler) {
			this.future = future;
			this.handler = handler;
		}
	}
}
