/*
 * A singleton that sends a Request as a JSON POST through CloudUtil.ajaxPost, always with the
 * application context from Ioc rather than a caller's Context. The Request's typed listener is
 * wrapped in a CommonCallBack, and its bean class and SecurityConfig are passed along with it.
 */
package com.wellebex.net.manager;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.core.app.Ioc;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.param.SecurityConfig;
import com.wellebex.net.util.CloudUtil;

import java.util.HashMap;

/**
 * 发送事先构造好的请求（POST JSON）
 */
public class HttpRequestManager {

    private static final HttpRequestManager INSTANCE = new HttpRequestManager();

    public static HttpRequestManager getInstance() {
        return INSTANCE;
    }

    public <T> void request(Request<T> request) {
        CloudUtil.ajaxPost(request.url, request.param, request.head, Ioc.getIoc().getApplication(),
                new CommonCallBack<T>(request.listener), request.bean, request.security);
    }

    /** 一个请求：地址、参数、请求头、结果类型与回调 */
    public static class Request<T> {
        /**
         * These fields are package-private and request() reads them directly, so there are no
         * getters.
         */
        final String url;
        final BaseJSONObject param;
        final HashMap<String, String> head;
        final Class<?> bean;
        final SecurityConfig security;
        /**
         * This is the only field that can change, so RemoteDataRequestHelper can attach its
         * listener after the Request is built; every other field is fixed by the constructor.
         */
        IHttpRequestListener<T> listener;

        public Request(String url, BaseJSONObject param, HashMap<String, String> head, Class<?> bean,
                SecurityConfig security, IHttpRequestListener<T> listener) {
            this.url = url;
            this.param = param;
            this.head = head;
            this.bean = bean;
            this.security = security;
            this.listener = listener;
        }

        public void setListener(IHttpRequestListener<T> listener) {
            this.listener = listener;
        }
    }
}
