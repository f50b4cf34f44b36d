package com.wellebex.pay.v1.config;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.pay.PayMedCardSignatureRes;

import java.util.List;

/**
 * Callback for the medical card signature request.
 */
class PayFactory$13 implements IHttpRequestListener {
    final PayFactory this$0;

    static {
        // Runs once at class load; the ids go to fixHelper unchanged.
        fixHelper.fixfunc(new int[]{2590, 2591, 2592});
    }

    PayFactory$13(PayFactory factory) {
        this$0 = factory;
    }

    public native void onSuccess(PayMedCardSignatureRes data, List<PayMedCardSignatureRes> dataList, String message);

    @Override
    public native void onSuccess(Object data, List dataList, String message);

    @Override
    public native void onFail(String errorId, String message);
}
