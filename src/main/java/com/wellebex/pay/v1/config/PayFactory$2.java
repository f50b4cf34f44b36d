package com.wellebex.pay.v1.config;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.pay.PayCreateOrderRes;

import java.util.List;

/**
 * Callback for an order-creation request that returns PayCreateOrderRes.
 */
class PayFactory$2 implements IHttpRequestListener {
    final PayFactory this$0;

    static {
        // Runs once at class load; the ids go to fixHelper unchanged.
        fixHelper.fixfunc(new int[]{5301, 5302, 5303});
    }

    PayFactory$2(PayFactory factory) {
        this$0 = factory;
    }

    public native void onSuccess(PayCreateOrderRes data, List<PayCreateOrderRes> dataList, String message);

    @Override
    public native void onSuccess(Object data, List dataList, String message);

    @Override
    public native void onFail(String errorId, String message);
}
