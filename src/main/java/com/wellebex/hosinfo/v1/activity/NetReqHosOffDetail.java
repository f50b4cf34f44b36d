/*
 * Requests one office's detail through HosRequestManager with the application context and
 * req.offId, so req must not be null.
 */
package com.wellebex.hosinfo.v1.activity;

import com.wellebex.core.app.Ioc;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.HosRequestManager;
import com.wellebex.netbus.v1.response.hos.HosOffDetailRes;

class NetReqHosOffDetail {

    void getHosOffDetailDataRequest(String url, String tag, HosOffDetailReq req,
            IHttpRequestListener<HosOffDetailRes> listener) {
        HosRequestManager.getOffDetail(Ioc.getIoc().getApplication(), req.offId, listener);
    }
}
