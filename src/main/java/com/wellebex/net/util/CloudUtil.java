/*
 * Sends HTTP requests through one shared asynchronous client and delivers each outcome to an
 * IHttpResponseListener as a ResponseEntity. The public ajaxGet, ajaxPost, ajaxPut, ajaxDelete and
 * ajaxPostFile overloads fill in a RequestEntity and funnel into ajax. ajax checks the context,
 * the network and the URL, may rewrite the host through DNS parsing or hand the request to the
 * security intercept, and then dispatches on the request type to a private send method. Every
 * response path goes through getResponseEntity and then callBack, which parses the JSON, gives
 * SessionManager a chance to take over, and otherwise delivers through ContextUtil.httpInject.
 */
package com.wellebex.net.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.wellebex.asynchttp.AsyncHttpClient;
import com.wellebex.asynchttp.AsyncHttpResponseHandler;
import com.wellebex.asynchttp.TextHttpResponseHandler;
import com.wellebex.net.R;
import com.wellebex.net.factory.AesDataSecurityFactory;
import com.wellebex.net.factory.Base64DataSecurityFacyory;
import com.wellebex.net.factory.DesDataSecurityFactory;
import com.wellebex.net.factory.WellebexDNSParseFactory;
import com.wellebex.net.factory.WellebexSSLSocketFactory;
import com.wellebex.net.factory.RsaDataSecurityFactory;
import com.wellebex.net.factory.base.DataSecurityFactory;
import com.wellebex.net.intercept.WellebexSecurityIntercept;
import com.wellebex.net.listener.IHttpResponseListener;
import com.wellebex.net.manager.SessionManager;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.RequestParams;
import com.wellebex.net.param.ResponseEntity;
import com.wellebex.net.param.SecurityConfig;
import com.wellebex.net.parser.JsonParser;

import java.net.URL;
import java.util.HashMap;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 网络请求类
 */
public class CloudUtil {
	/**
	 * Http超时时间
	 */
	private static final int HTTP_TIMEOUT = 30000;

	/**
	 * 错误信息：无网络
	 */
	private static String ERROR_MSG_NO_NET_WORK = null;

	/**
	 * 错误信息：请求地址不正确
	 */
	private static final String ERROR_MSG_WRONG_URL = "\u8bf7\u6c42\u5730\u5740\u9519\u8bef";

	/**
	 * Tag for every log line written by this class.
	 */
	private static final String LOG_TAG = CloudUtil.class.getSimpleName();

	/**
	 * Http连接池
	 */
	private static AsyncHttpClient client = null;

	/**
	 * 创建HTTPClient
	 * 
	 * @param context
	 * @return
	 */
	public static AsyncHttpClient getHttpClient(Context context) {
		// The client is built only on the first call and reused by every later request and
		// cancellation, so timeout and agent settings apply globally and the context given on
		// later calls is ignored here.
		if (client == null) {
			// The SSL socket factory comes from WellebexSSLSocketFactory; 80 and 443 are passed as
			// the plain and secure ports.
			client = new AsyncHttpClient(
					WellebexSSLSocketFactory
							.getWellebexSSLSocketFactory(context), 80, 443);
			client.setTimeout(HTTP_TIMEOUT);
			// One retry is allowed, with HTTP_TIMEOUT also passed as the retry timeout.
			client.setMaxRetriesAndTimeout(1, HTTP_TIMEOUT);
			client.setUserAgent("Mozilla/5.0 (Linux; U; Android 4.1.1; zh-CN; MI 2S Build/JRO03L)  AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 UCBrowser/10.5.2.598 U3/0.8.0 Mobile Safari/534.30");

			// 获取错误提示信息
			ERROR_MSG_NO_NET_WORK = context
					.getString(R.string.hundusn_app_net_error_toast);

		}
		// ERROR_MSG_NO_NET_WORK is loaded from resources only in the creation branch above, so it
		// stays null until this method has first run.
		return client;
	}

	/**
	 * 取消请求
	 */
	public static void cancelRequest(Context context) {
		// Goes through getHttpClient, so calling this before any request creates the shared client
		// first.
		getHttpClient(context).cancelRequest(context, true, true);
	}

	/**
	 * 以 error 的错误码和信息回调原请求的失败
	 * 
	 * @param error
	 *            错误码与错误信息
	 * @param responseEntity
	 *            原请求的返回数据实体
	 * @param callBack
	 * @param securityFactory
	 */
	public static void handleError(ResponseEntity error,
			ResponseEntity responseEntity, IHttpResponseListener callBack,
			DataSecurityFactory securityFactory) {
		// The error's code is copied into both kind and code, and result and resultList are
		// cleared so the listener sees no stale data from the original response.
		responseEntity.setNetStatus(ResponseEntity.ResponseStatus.RES_FAIL);
		responseEntity.setKind(error.getCode());
		responseEntity.setCode(error.getCode());
		responseEntity.setError(error.getError());
		responseEntity.setResult(null);
		responseEntity.setResultList(null);
		// Delivers straight to the listener, skipping the JSON parsing and SessionManager steps
		// that callBack performs.
		ContextUtil.httpInject(responseEntity, callBack);
	}

	/**
	 * 使用PUT方式发送请求
	 * 
	 * @param context
	 *            上下文环境
	 * @param url
	 *            请求地址
	 * @param jsonEntity
	 *            仅支持json格式的body
	 * @param contentType
	 *            http content type
	 * @param headMap
	 * @param httpHandler
	 */
	private static void sendPutRequest(Context context, String url,
			String originalHost, JSONObject jsonEntity, String contentType,
			HashMap<String, String> headMap,
			final AsyncHttpResponseHandler httpHandler) {
		// Exceptions while building or sending are only logged, so no failure is reported to
		// httpHandler from this method.
		try {
			if (jsonEntity == null) {
				// A null body is sent as an empty JSON object, that is the text "{}".
				jsonEntity = new JSONObject();
			}

			StringEntity entity = new StringEntity(jsonEntity.toString(),
					"UTF-8");
			getHttpClient(context).put(context, url, originalHost, headMap,
					entity, contentType, httpHandler);
		} catch (Exception ex) {
			Log.e(LOG_TAG, ex.getMessage());
		}
	}

	/**
	 * 使用Delete方式发送请求
	 * 
	 * @param context
	 *            上下文环境
	 * @param url
	 *            请求地址
	 * @param jsonEntity
	 *            json格式的http参数
	 * @param contentType
	 *            http content type
	 * @param headMap
	 * @param httpHandler
	 */
	private static void sendDeleteRequest(Context context, String url,
			String originalHost, JSONObject jsonEntity, String contentType,
			HashMap<String, String> headMap,
			final AsyncHttpResponseHandler httpHandler) {
		// The JSON parameters become request parameters through RequestParamUtil; null JSON gives
		// null parameters.
		getHttpClient(context).delete(context, url, originalHost, headMap,
				RequestParamUtil.jsonToParams(jsonEntity), contentType,
				httpHandler);
	}

	/**
	 * 使用GET方式发送请求
	 * 
	 * @param context
	 *            上下文环境
	 * @param url
	 *            请求地址
	 * @param jsonEntity
	 *            json格式的http参数
	 * @param contentType
	 *            http content type
	 * @param headMap
	 * @param httpHandler
	 */
	private static void sendGetRequest(Context context, String url,
			String originalHost, JSONObject jsonEntity, String contentType,
			HashMap<String, String> headMap,
			final AsyncHttpResponseHandler httpHandler) {
		// Same conversion as DELETE: each top-level JSON value is turned into a string parameter,
		// for example {"page":2} becomes page=2.
		getHttpClient(context).get(context, url, originalHost, headMap,
				RequestParamUtil.jsonToParams(jsonEntity), contentType,
				httpHandler);
	}

	/**
	 * 以POST方式发送json格式的http请求
	 * 
	 * @param context
	 *            上下文环境
	 * @param url
	 *            请求地址
	 * @param jsonEntity
	 *            json格式的http参数
	 * @param contentType
	 *            http content type
	 * @param headMap
	 * @param securityFactory
	 * @param httpHandler
	 */
	private static void sendPostRequest(Context context, String url,
			String originalHost, JSONObject jsonEntity, String contentType,
			HashMap<String, String> headMap,
			DataSecurityFactory securityFactory,
			final AsyncHttpResponseHandler httpHandler) {
		// Exceptions are logged only; the handler is not told of a failure from here.
		try {
			if (jsonEntity == null) {
				jsonEntity = new JSONObject();
			}
			String entityString = jsonEntity.toString();
			// The body is encrypted only when a factory is given and its encrypt flag is on;
			// otherwise the plain JSON text is sent.
			if (securityFactory != null && securityFactory.isEncryptEnable()) {
				entityString = securityFactory.encryptData(jsonEntity
						.toString());
			}
			// A null result from encryptData is sent as an empty body rather than failing in
			// StringEntity.
			if (entityString == null) {
				entityString = "";
			}
			StringEntity entity = new StringEntity(entityString, "UTF-8");
			getHttpClient(context).post(context, url, originalHost, headMap,
					entity, contentType, httpHandler);
		} catch (Exception ex) {
			Log.e(LOG_TAG, ex.getMessage());
		}
	}

	/**
	 * 以POST方式发送http请求
	 * 
	 * @param context
	 *            上下文环境
	 * @param url
	 *            请求地址
	 * @param originalHost
	 *            原服务地址
	 * @param params
	 *            网络请求参数
	 * @param contentType
	 *            http content type
	 * @param headMap
	 * @param httpHandler
	 */
	private static void sendPostRequest(Context context, String url,
			String originalHost, RequestParams params, String contentType,
			HashMap<String, String> headMap,
			final AsyncHttpResponseHandler httpHandler) {
		// Used when the RequestEntity carries RequestParams, such as file uploads; no encryption
		// is applied on this path.
		getHttpClient(context).post(context, url, originalHost, headMap,
				params, contentType, httpHandler);
	}

	// ***************************************************************************接口函数*********************************************************************

	/**
	 * 以POST方式发送http请求-不带Param
	 * 
	 * @param url
	 * @param context
	 * @param callBack
	 */
	public static void ajaxPost(String url, Context context,
			IHttpResponseListener callBack, Class<?> classBean) {
		// Both null arguments are for jsonData and head; the call resolves to the six-argument
		// JSONObject overload.
		ajaxPost(url, null, null, context, callBack, classBean);
	}

	/**
	 * 以POST方式发送http请求-不带Param
	 * 
	 * @param url
	 * @param context
	 * @param callBack
	 */
	public static void ajaxPost(String url, Context context,
			IHttpResponseListener callBack, Class<?> classBean,
			SecurityConfig securityConfig) {
		// Forwards with null body and header, keeping securityConfig so encryption can still be
		// set up.
		ajaxPost(url, null, null, context, callBack, classBean, securityConfig);
	}

	/**
	 * 以POST方式发送http请求-带Param
	 * 
	 * @param url
	 * @param jsonData
	 * @param context
	 * @param callBack
	 */
	public static void ajaxPost(String url, JSONObject jsonData,
			Context context, IHttpResponseListener callBack, Class<?> classBean) {
		ajaxPost(url, jsonData, null, context, callBack, classBean);
	}

	/**
	 * 以POST方式发送http请求-带Param
	 * 
	 * @param url
	 * @param jsonData
	 * @param context
	 * @param callBack
	 */
	public static void ajaxPost(String url, JSONObject jsonData,
			Context context, IHttpResponseListener callBack,
			Class<?> classBean, SecurityConfig securityConfig) {
		ajaxPost(url, jsonData, null, context, callBack, classBean,
				securityConfig);
	}

	/**
	 * 以POST方式发送http请求-不带Param-带Map
	 * 
	 * @param url
	 * @param context
	 * @param callBack
	 * @param classBean
	 */
	public static void ajaxPost(String url, HashMap<String, String> head,
			Context context, IHttpResponseListener callBack, Class<?> classBean) {
		// Passes null as jsonData, so the POST body becomes "{}".
		ajaxPost(url, null, head, context, callBack, classBean);
	}

	/**
	 * 以POST方式发送http请求-不带Param-带Map
	 * 
	 * @param url
	 * @param context
	 * @param callBack
	 * @param classBean
	 * @param securityConfig
	 */
	public static void ajaxPost(String url, HashMap<String, String> head,
			Context context, IHttpResponseListener callBack,
			Class<?> classBean, SecurityConfig securityConfig) {
		ajaxPost(url, null, head, context, callBack, classBean, securityConfig);
	}

	/**
	 * 以POST方式发送http请求-带Param-带Map
	 * 
	 * @param url
	 * @param jsonData
	 * @param context
	 * @param callBack
	 * @param classBean
	 */
	public static void ajaxPost(String url, JSONObject jsonData,
			HashMap<String, String> head, Context context,
			IHttpResponseListener callBack, Class<?> classBean) {
		// No security factory is built on this path, so ajax receives null and the body is sent
		// unencrypted.
		RequestEntity config = new RequestEntity();
		config.setRequestType(RequestEntity.RequestType.POST);
		config.setHeader(head);
		config.setClassBean(classBean);
		ajax(url, jsonData, config, context, callBack);
	}

	/**
	 * 以POST方式发送http请求-带Param-带Map
	 * 
	 * @param url
	 * @param jsonData
	 * @param context
	 * @param callBack
	 * @param classBean
	 * @param securityConfig
	 */
	public static void ajaxPost(String url, JSONObject jsonData,
			HashMap<String, String> head, Context context,
			IHttpResponseListener callBack, Class<?> classBean,
			SecurityConfig securityConfig) {
		RequestEntity config = new RequestEntity();
		config.setRequestType(RequestEntity.RequestType.POST);
		config.setHeader(head);
		config.setClassBean(classBean);
		if (securityConfig != null) {
			// The debug flag is copied before the algorithm check, so it applies even when no
			// security factory is built.
			config.setDebug(securityConfig.isDebug());
		}

		DataSecurityFactory securityFactory = null;
		// A factory is built only when an algorithm other than NONE is chosen and at least one of
		// request encryption or response decryption is wanted.
		if (securityConfig != null
				&& securityConfig.getAlgorithm() != SecurityConfig.SecurityAlgorithm.NONE
				&& (securityConfig.isDecryptResponse() || securityConfig
						.isEncryptRequest())) {
			switch (securityConfig.getAlgorithm()) {
			case AES:
				// AES needs a key; without one the method returns with no request sent and no
				// listener call.
				if (securityConfig.getKey() != null) {
					securityFactory = new AesDataSecurityFactory(
							securityConfig.getKey());
				} else {
					return;
				}
				break;
			case DES:
				// DES also needs a key and returns silently without one, like AES.
				if (securityConfig.getKey() != null) {
					securityFactory = new DesDataSecurityFactory(
							securityConfig.getKey(), context);
				} else {
					return;
				}
				break;
			case BASE64:
				// BASE64 and RSA are built with no key taken from securityConfig.
				securityFactory = new Base64DataSecurityFacyory();
				break;
			case RSA:
				securityFactory = new RsaDataSecurityFactory();
				break;
			default:
				break;
			}
		}
		// A non-null factory implies securityConfig was non-null, so the flag reads below are
		// reached only with a config.
		if (securityFactory != null) {
			securityFactory.setEncryptEnable(securityConfig.isEncryptRequest());
			securityFactory
					.setDecryptionEnable(securityConfig.isDecryptResponse());
			securityFactory.setDecryptionAll(securityConfig.isDecryptionAll());
		}
		ajax(url, jsonData, config, context, callBack, securityFactory);
	}

	/**
	 * 以POST方式上传文件
	 * 
	 * @param url
	 * @param params
	 * @param context
	 * @param callBack
	 * @param head
	 * @param classBean
	 */
	public static void ajaxPostFile(String url, RequestParams params,
			Context context, IHttpResponseListener callBack,
			HashMap<String, String> head, Class<?> classBean) {
		// Setting params makes ajax take the RequestParams POST branch; jsonData is passed as
		// null.
		RequestEntity config = new RequestEntity();
		config.setRequestType(RequestEntity.RequestType.POST);
		config.setHeader(head);
		config.setParams(params);
		config.setClassBean(classBean);
		ajax(url, null, config, context, callBack);
	}

	/**
	 * 以GET方式发送http请求-不带Param
	 * 
	 * @param url
	 * @param context
	 * @param callBack
	 */
	public static void ajaxGet(String url, Context context,
			IHttpResponseListener callBack, Class<?> classBean) {
		ajaxGet(url, null, null, context, callBack, classBean);
	}

	/**
	 * 以GET方式发送http请求-带Param
	 * 
	 * @param url
	 * @param jsonData
	 * @param context
	 * @param callBack
	 */
	public static void ajaxGet(String url, JSONObject jsonData,
			Context context, IHttpResponseListener callBack, Class<?> classBean) {
		ajaxGet(url, jsonData, null, context, callBack, classBean);
	}

	/**
	 * 以GET方式发送http请求-不带Param-带Map
	 * 
	 * @param url
	 * @param context
	 * @param callBack
	 * @param classBean
	 */
	public static void ajaxGet(String url, HashMap<String, String> head,
			Context context, IHttpResponseListener callBack, Class<?> classBean) {
		ajaxGet(url, null, head, context, callBack, classBean);
	}

	/**
	 * 以GET方式发送http请求-带Param-带Map
	 * 
	 * @param url
	 * @param jsonData
	 * @param context
	 * @param callBack
	 */
	public static void ajaxGet(String url, JSONObject jsonData,
			HashMap<String, String> head, Context context,
			IHttpResponseListener callBack, Class<?> classBean) {
		RequestEntity config = new RequestEntity();
		config.setRequestType(RequestEntity.RequestType.GET);
		config.setHeader(head);
		config.setClassBean(classBean);
		ajax(url, jsonData, config, context, callBack);
	}

	/**
	 * 以DELETE方式发送http请求-不带Param
	 * 
	 * @param url
	 * @param context
	 * @param callBack
	 */
	public static void ajaxDelete(String url, Context context,
			IHttpResponseListener callBack, Class<?> classBean) {
		// Delegates to the header overload with a null header map.
		ajaxDelete(url, null, context, callBack, classBean);
	}

	/**
	 * 以DELETE方式发送http请求-不带Param-带Map
	 * 
	 * @param url
	 * @param context
	 * @param callBack
	 */
	public static void ajaxDelete(String url, HashMap<String, String> head,
			Context context, IHttpResponseListener callBack, Class<?> classBean) {
		RequestEntity config = new RequestEntity();
		config.setRequestType(RequestEntity.RequestType.DELETE);
		config.setHeader(head);
		config.setClassBean(classBean);
		// DELETE overloads never pass JSON data, so the request carries no parameters.
		ajax(url, null, config, context, callBack);
	}

	/**
	 * 以PUT方式发送http请求-不带Param
	 * 
	 * @param url
	 * @param context
	 * @param callBack
	 */
	public static void ajaxPut(String url, Context context,
			IHttpResponseListener callBack, Class<?> classBean) {
		ajaxPut(url, null, null, context, callBack, classBean);
	}

	/**
	 * 以PUT方式发送http请求-带Param
	 * 
	 * @param url
	 * @param jsonData
	 * @param context
	 * @param callBack
	 */
	public static void ajaxPut(String url, JSONObject jsonData,
			Context context, IHttpResponseListener callBack, Class<?> classBean) {
		ajaxPut(url, jsonData, null, context, callBack, classBean);
	}

	/**
	 * 以PUT方式发送http请求-不带Param-带Map
	 * 
	 * @param url
	 * @param context
	 * @param callBack
	 * @param classBean
	 */
	public static void ajaxPut(String url, HashMap<String, String> head,
			Context context, IHttpResponseListener callBack, Class<?> classBean) {
		ajaxPut(url, null, head, context, callBack, classBean);
	}

	/**
	 * 以PUT方式发送http请求-带Param-带Map
	 * 
	 * @param url
	 * @param jsonData
	 * @param context
	 * @param callBack
	 */
	public static void ajaxPut(String url, JSONObject jsonData,
			HashMap<String, String> head, Context context,
			IHttpResponseListener callBack, Class<?> classBean) {
		RequestEntity config = new RequestEntity();
		config.setRequestType(RequestEntity.RequestType.PUT);
		config.setHeader(head);
		config.setClassBean(classBean);
		// The PUT body is this jsonData, serialized to JSON text by sendPutRequest.
		ajax(url, jsonData, config, context, callBack);
	}

	/**
	 * 网络请求入口
	 * 
	 * @param url
	 * 
	 * @param param
	 * @param config
	 * @param context
	 * @param callBack
	 */
	public static void ajax(String url, JSONObject param, RequestEntity config,
			Context context, IHttpResponseListener callBack) {
		// A null security factory means no request encryption and no special handling at the
		// intercept step.
		ajax(url, param, config, context, callBack, null);
	}

	/**
	 * 网络请求入口
	 * 
	 * @param url
	 * @param param
	 * @param requestEntity
	 * @param context
	 * @param callBack
	 * @param securityFactory
	 */
	public static void ajax(String url, JSONObject param,
			RequestEntity requestEntity, Context context,
			IHttpResponseListener callBack, DataSecurityFactory securityFactory) {
		// Kept before any DNS rewrite so every ResponseEntity reports the URL the caller passed.
		String originalUrl = url;

		// 判断上下文是否存在
		if (context == null
				|| ((context instanceof Activity) && ((Activity) context)
						.isFinishing())) {
			// A missing context or a finishing Activity ends the request with a failure entity
			// carrying no message.
			Log.e(LOG_TAG, "\u7ebf\u7a0b\u4e2d\u65ad");
			callBack(getResponseEntity(ResponseEntity.ResponseStatus.RES_FAIL,
					originalUrl, context, param, null, null, null), callBack,
					requestEntity);
			return;
		}

		// 判断网络是否可用
		if (!NetStatusUtil.isNetworkAvailable(context)) {
			Log.e(LOG_TAG, "\u7f51\u7edc\u4e0d\u53ef\u7528");
			// The message is ERROR_MSG_NO_NET_WORK, which is null if the shared client has not
			// been created yet.
			callBack(getResponseEntity(ResponseEntity.ResponseStatus.RES_FAIL,
					originalUrl, context, param, ERROR_MSG_NO_NET_WORK, null,
					null), callBack, requestEntity);
			return;
		}

		// 解析url
		URL uri = URLUtil.getUrl(url);
		// URLUtil.getUrl returning null means the URL could not be parsed; the listener receives
		// ERROR_MSG_WRONG_URL.
		if (uri == null) {
			Log.e(LOG_TAG, ERROR_MSG_WRONG_URL);
			callBack(getResponseEntity(ResponseEntity.ResponseStatus.RES_FAIL,
					originalUrl, context, param, ERROR_MSG_WRONG_URL, null,
					null), callBack, requestEntity);
			return;
		}

		// 是否开启DNS解析
		String originalDomain = null;
		// When DNS parsing is on, the authority (host and any port) of the original URL is saved
		// and passed to the send methods as originalHost while url is rewritten; otherwise
		// originalHost stays null.
		if (WellebexDNSParseFactory.isDNSParseOn(context)) {
			originalDomain = uri.getAuthority();
			url = WellebexDNSParseFactory.getParsedUrl(context, url,
					uri.getHost());
		}

		// 判断是否需要拦截
		if (WellebexSecurityIntercept.getInstace().needOperation(
				securityFactory)) {
			// The intercept takes the original URL and the whole request; this method sends
			// nothing itself and leaves the callback to the intercept.
			WellebexSecurityIntercept.getInstace().operation(originalUrl, param,
					requestEntity, context, callBack, securityFactory);
			return;
		}

		// Each request gets its own handler, which captures originalUrl, param, requestEntity and
		// securityFactory for the response.
		TextHttpResponseHandler httpHandler = new TextHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] header,
					String responseString, Throwable t) {
				// A status of 0 is reported with the no-network message instead of the server
				// text.
				if (statusCode == 0) {
					responseString = ERROR_MSG_NO_NET_WORK;
				}
				// Failures carry a null param and go through the callBack without a security
				// factory, so no decryption is attempted on error bodies.
				callBack(getResponseEntity(
						ResponseEntity.ResponseStatus.RES_FAIL, originalUrl,
						context, null, responseString, null, header), callBack,
						requestEntity);
			}

			@Override
			public void onSuccess(int statusCode, Header[] header,
					String response) {
				// Only success passes securityFactory on, so response decryption happens only
				// here.
				callBack(
						getResponseEntity(
								ResponseEntity.ResponseStatus.RES_OK,
								originalUrl, context, param, null, response,
								header), callBack, requestEntity,
						securityFactory);
			}

			@Override
			public void onCancel() {
				// A cancelled request is reported as a failure with the no-network message.
				callBack(getResponseEntity(
						ResponseEntity.ResponseStatus.RES_FAIL, originalUrl,
						context, null, ERROR_MSG_NO_NET_WORK, null, null),
						callBack, requestEntity);
			}
		};

		// 发送请求
		switch (requestEntity.getRequestType()) {
		// POST with RequestParams takes the parameter path; otherwise the JSON body path, which is
		// the only one that can encrypt.
		case POST:
			// 使用文件上传
			if (requestEntity.getParams() != null) {
				sendPostRequest(context, url, originalDomain,
						requestEntity.getParams(),
						requestEntity.getContentType(),
						requestEntity.getHeader(), httpHandler);
			} else {
				sendPostRequest(context, url, originalDomain, param,
						requestEntity.getContentType(),
						requestEntity.getHeader(), securityFactory, httpHandler);
			}
			break;
		case GET:
			sendGetRequest(context, url, originalDomain, param,
					requestEntity.getContentType(), requestEntity.getHeader(),
					httpHandler);
			break;
		case DELETE:
			sendDeleteRequest(context, url, originalDomain, param,
					requestEntity.getContentType(), requestEntity.getHeader(),
					httpHandler);
			break;
		case PUT:
			sendPutRequest(context, url, originalDomain, param,
					requestEntity.getContentType(), requestEntity.getHeader(),
					httpHandler);
			break;
		// An unhandled request type sends nothing and never calls the listener.
		default:
			break;
		}
	}

	/**
	 * 生成返回数据实体
	 * 
	 * @param resStatus
	 *            网络状态
	 * @param url
	 *            请求地址
	 * @param context
	 *            上下文环境
	 * @param param
	 *            请求参数
	 * @param strMsg
	 *            错误信息
	 * @param responseString
	 *            返回信息
	 * @return ResponseEntity
	 */
	private static ResponseEntity getResponseEntity(
			ResponseEntity.ResponseStatus resStatus, String url,
			Context context, JSONObject param, String strMsg,
			String responseString, Header[] headerInfo) {
		ResponseEntity responseEntity = new ResponseEntity();
		responseEntity.setNetStatus(resStatus);
		// Failed responses get kind "-1" by default; successful ones leave kind unset here.
		if (resStatus == ResponseEntity.ResponseStatus.RES_FAIL) {
			responseEntity.setKind("-1");
		}
		responseEntity.setUrl(url);
		responseEntity.setContext(context);
		responseEntity.setJsonData(param);
		responseEntity.setMessage(strMsg);
		responseEntity.setResponseString(responseString);
		responseEntity.setHeaderInfo(headerInfo);
		return responseEntity;
	}

	/**
	 * 网络回调函数
	 * 
	 * @param responseEntity
	 *            返回数据实体
	 * @param callBack
	 *            回调接口
	 * @param requestEntity
	 */
	private static void callBack(ResponseEntity responseEntity,
			IHttpResponseListener callBack, RequestEntity requestEntity) {
		// Passes no security factory, so the parser gets null for it.
		callBack(responseEntity, callBack, requestEntity, null);
	}

	/**
	 * 网络回调函数
	 * 
	 * @param responseEntity
	 * @param callBack
	 * @param requestEntity
	 * @param securityFactory
	 */
	private static void callBack(ResponseEntity responseEntity,
			IHttpResponseListener callBack, RequestEntity requestEntity,
			DataSecurityFactory securityFactory) {
		// 解析Json
		JsonParser.getInstace(responseEntity.getContext()).parserJson(
				responseEntity, requestEntity, securityFactory);

		// 是否需要进入会话管理
		int sessionOperaType = SessionManager.getInstance(
				responseEntity.getContext()).needOperation(responseEntity);
		// 进入会话管理
		if (sessionOperaType != 0
				&& SessionManager.getInstance(responseEntity.getContext())
						.operation(responseEntity, callBack, requestEntity,
								securityFactory, sessionOperaType)) {
			// SessionManager returns 0 from needOperation when it has nothing to do; if operation
			// returns true it has taken responsibility for the listener, so delivering here as
			// well would notify twice.
			return;
		}
		// 回调函数
		ContextUtil.httpInject(responseEntity, callBack);
	}
}
