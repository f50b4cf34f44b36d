/*
 * Bundle of everything needed to send a request again: the request, its response holder, the
 * response listener and the security factory that encrypts and decrypts it. All fields are final
 * and set once in the constructor.
 */
package com.wellebex.net.entity;

import com.wellebex.net.factory.base.DataSecurityFactory;
import com.wellebex.net.listener.IHttpResponseListener;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.ResponseEntity;

/**
 * 等待会话恢复后重发的请求
 */
public class RequestParam {

	public final RequestEntity requestEntity;
	public final ResponseEntity responseEntity;
	public final IHttpResponseListener listener;
	public final DataSecurityFactory securityFactory;

	public RequestParam(RequestEntity requestEntity,
			ResponseEntity responseEntity, IHttpResponseListener listener,
			DataSecurityFactory securityFactory) {
		this.requestEntity = requestEntity;
		this.responseEntity = responseEntity;
		this.listener = listener;
		this.securityFactory = securityFactory;
	}
}
