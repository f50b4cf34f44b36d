/*
 * Sends a prebuilt HttpRequestManager.Request after attaching the listener given to the
 * constructor, so one helper can send several requests that all report to the same callback.
 */
package com.wellebex.net.helper;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.manager.HttpRequestManager;

/**
 * 以给定回调发送构造好的请求
 */
public class RemoteDataRequestHelper<T> {

    private final IHttpRequestListener<T> listener;

    public RemoteDataRequestHelper(IHttpRequestListener<T> listener) {
        this.listener = listener;
    }

    /** 目前只有 DIALOG_DIMISS_CANCELABLE：结果直接回调 */
    public RemoteDataRequestHelper<T> setRequestControl(RequestControl requestControl) {
        return this;
    }

    public void request(HttpRequestManager.Request<T> request) {
        // Replaces any listener the Request was built with, and it changes that Request object, so
        // sending the same Request again later still uses this listener.
        request.setListener(listener);
        HttpRequestManager.getInstance().request(request);
    }
}
