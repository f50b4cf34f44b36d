/*
 * A mutable result record that is filled in stages. The network layer sets the status, raw body,
 * headers, URL and context; JsonParser then sets the code, kind, message, error and converted
 * data; callbacks read it on the main thread. SessionManager and the security intercept also read
 * or build it.
 */
package com.wellebex.net.param;

import android.content.Context;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 请求结果：网络状态、原始响应，以及 JsonParser 解析出的 code/msg/data
 */
public class ResponseEntity {

	public enum ResponseStatus {
		RES_OK, RES_FAIL
	}

	private ResponseStatus netStatus;
	/**
	 * JsonParser copies the envelope code here as well.
	 */
	private String kind;
	private String url;
	private Context context;
	/** 请求参数，会话恢复后重发时使用 */
	private JSONObject jsonData;
	/** 网络错误信息，或响应的 msg */
	private String message;
	private String responseString;
	private Header[] headerInfo;
	/** 响应的 code，"0" 为成功 */
	private String code;
	/** 失败时给监听者的错误信息 */
	private String error;
	/**
	 * Holds a single converted object or scalar; it stays null when data was an array, because
	 * arrays go to resultList instead.
	 */
	private Object result;
	/**
	 * JsonParser fills this only when data was a JSON array.
	 */
	private List<?> resultList;

	/**
	 * Both checks are needed: a response with RES_OK but code "1001" is not a success, and a
	 * response with RES_FAIL never is, whatever code holds.
	 */
	public boolean isSuccess() {
		return netStatus == ResponseStatus.RES_OK && "0".equals(code);
	}

	public ResponseStatus getNetStatus() {
		return netStatus;
	}

	public void setNetStatus(ResponseStatus netStatus) {
		this.netStatus = netStatus;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public JSONObject getJsonData() {
		return jsonData;
	}

	public void setJsonData(JSONObject jsonData) {
		this.jsonData = jsonData;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getResponseString() {
		return responseString;
	}

	public void setResponseString(String responseString) {
		this.responseString = responseString;
	}

	public Header[] getHeaderInfo() {
		return headerInfo;
	}

	public void setHeaderInfo(Header[] headerInfo) {
		this.headerInfo = headerInfo;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}

	public List<?> getResultList() {
		return resultList;
	}

	public void setResultList(List<?> resultList) {
		this.resultList = resultList;
	}
}
