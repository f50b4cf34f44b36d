/*
 * Sends the hospital intro request through HosRequestManager with the application context from
 * Ioc, and the result or failure goes to the given listener.
 */
package com.wellebex.hosinfo.v1.activity;

import com.wellebex.core.app.Ioc;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.HosRequestManager;
import com.wellebex.netbus.v1.response.hos.HosIntroDetailRes;

class NetReqHosIntro {

    void getHosIntroDetailDataRequest(String url, String tag, HosIntroDetailReq req,
            IHttpRequestListener<HosIntroDetailRes> listener) {
        HosRequestManager.getHosIntro(Ioc.getIoc().getApplication(), listener);
    }
}
