package com.wellebex.register.v1.config;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.register.RegisterDetailRes;

import java.util.List;

/**
 * Request listener bound to a config. Its typed success result is a RegisterDetailRes.
 */
class OrderStatusConfig$3 implements IHttpRequestListener {
    final OrderStatusConfig this$0;

    static {
        fixHelper.fixfunc(new int[]{4608, 4609, 4610});
    }

    OrderStatusConfig$3(OrderStatusConfig config) {
        this$0 = config;
    }

    @Override
    public native void onFail(String errorCode, String msg);

    public native void onSuccess(RegisterDetailRes baseResponse, List<RegisterDetailRes> list, String msg);

    @Override
    public native void onSuccess(Object o, List list, String msg);
}
