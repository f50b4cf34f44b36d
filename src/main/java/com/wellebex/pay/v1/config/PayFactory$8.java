package com.wellebex.pay.v1.config;

import android.os.Message;

import com.ali.fixHelper;
import com.wellebex.netbus.v1.response.pay.PayAlipaySignatureRes;

/**
 * Runs on the worker thread that startAlipay starts. It posts a message with what 1, which equals
 * SDK_ALIPAY_FLAG, and a null obj to the factory's handler. The handler turns that into a failure
 * with the client-unavailable message. The handler exists only after init has run.
 */
class PayFactory$8 implements Runnable {
    final PayFactory this$0;
    private final PayAlipaySignatureRes val$data;

    static {
        fixHelper.fixfunc(new int[]{5205, 1});
    }

    PayFactory$8(PayFactory factory, PayAlipaySignatureRes res) {
        this$0 = factory;
        val$data = res;
    }

    @Override
    public void run() {
        // 此处没有支付宝 SDK，无法拉起支付宝客户端：结果为空，按未支付处理
        Message msg = new Message();
        msg.what = 1;
        msg.obj = null;
        PayFactory.access$7(this$0).sendMessage(msg);
    }
}
