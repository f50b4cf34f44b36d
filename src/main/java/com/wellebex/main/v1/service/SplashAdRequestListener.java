package com.wellebex.main.v1.service;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.main.AdvertiseInfoRes;

import java.util.List;

/**
 * 闪屏页请求结果监听器
 */
class SplashAdRequestListener implements IHttpRequestListener<AdvertiseInfoRes, AdvertiseInfoRes> {
    /**
     * The service that started the request, kept so the callbacks can reach it after the response
     * arrives.
     */
    final SplashService service;

    static {
        fixHelper.fixfunc(new int[]{3186, 3187, 3188});
    }

    SplashAdRequestListener(SplashService service) {
        this.service = service;
    }

    @Override
    public native void onSuccess(AdvertiseInfoRes respondMsg, List<AdvertiseInfoRes> allRespondMsg, String requestTag);

    /**
     * Called instead of onSuccess when the request fails. The errors come as strings, not a parsed
     * response.
     */
    @Override
    public native void onFail(String errNo, String errInfo);
}
