/*
 * Mutable settings for one request, carried from the caller to the network layer and back into
 * session handling. By default a request is a POST with content type "application/json";
 * contentType has no setter, so every request keeps that value.
 */
package com.wellebex.net.param;

import com.wellebex.net.listener.IHttpResponseListener;

import java.util.HashMap;

/**
 * 请求配置
 */
public class RequestEntity {

	public enum RequestType {
		POST, GET, PUT, DELETE
	}

	private RequestType requestType = RequestType.POST;
	private HashMap<String, String> header;
	private Class<?> classBean;
	private boolean debug;
	private RequestParams params;
	private String contentType = "application/json";
	/** 该请求的回调，会话处理后重发或报错时使用 */
	private IHttpResponseListener proxy;

	public RequestType getRequestType() {
		return requestType;
	}

	public void setRequestType(RequestType requestType) {
		this.requestType = requestType;
	}

	/**
	 * Returns the entity's own map, so changes made to it change this entity's headers.
	 */
	public HashMap<String, String> getHeader() {
		return header;
	}

	/** 复制一份，addHeadInfo 不改动调用方的 Map */
	public void setHeader(HashMap<String, String> header) {
		this.header = header == null ? null : new HashMap<String, String>(
				header);
	}

	/**
	 * Creates the map on first use, so headers can be added without calling setHeader; a key that
	 * already exists is overwritten.
	 */
	public void addHeadInfo(String key, String value) {
		if (header == null) {
			header = new HashMap<String, String>();
		}
		header.put(key, value);
	}

	public Class<?> getClassBean() {
		return classBean;
	}

	public void setClassBean(Class<?> classBean) {
		this.classBean = classBean;
	}

	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public RequestParams getParams() {
		return params;
	}

	public void setParams(RequestParams params) {
		this.params = params;
	}

	public String getContentType() {
		return contentType;
	}

	public IHttpResponseListener getProxy() {
		return proxy;
	}

	public void setProxy(IHttpResponseListener proxy) {
		this.proxy = proxy;
	}
}
