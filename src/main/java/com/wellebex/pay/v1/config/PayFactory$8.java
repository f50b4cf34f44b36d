package com.wellebex.pay.v1.config;

import com.ali.fixHelper;
import com.wellebex.netbus.v1.response.pay.PayAlipaySignatureRes;

/**
 * Runnable that starts Alipay with the signature it captured at creation.
 */
class PayFactory$8 implements Runnable {
    final PayFactory this$0;
    private final PayAlipaySignatureRes val$data;

    static {
        // Runs once at class load; the ids go to fixHelper unchanged.
        fixHelper.fixfunc(new int[]{5205, 1});
    }

    PayFactory$8(PayFactory factory, PayAlipaySignatureRes res) {
        this$0 = factory;
        val$data = res;
    }

    @Override
    public native void run();
}
