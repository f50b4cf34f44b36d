package com.wellebex.pay.v1.config;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Callback for a request whose success payload is a Boolean, which may be null.
 */
class PayFactory$12 implements IHttpRequestListener {
    final PayFactory this$0;

    static {
        // Runs once at class load; the ids go to fixHelper unchanged.
        fixHelper.fixfunc(new int[]{2581, 2582, 2583});
    }

    PayFactory$12(PayFactory factory) {
        this$0 = factory;
    }

    public native void onSuccess(Boolean data, List<Boolean> dataList, String message);

    @Override
    public native void onSuccess(Object data, List dataList, String message);

    @Override
    public native void onFail(String errorId, String message);
}
