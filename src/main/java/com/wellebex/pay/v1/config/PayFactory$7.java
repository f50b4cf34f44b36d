/*
 * Handles the reply to the Alipay signature request. A missing reply, or one with a null
 * signature, fails with the payment info message. Otherwise startAlipay is called with the reply,
 * and it runs the next step on a new thread. A network failure forwards the server message.
 */
package com.wellebex.pay.v1.config;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.pay.PayAlipaySignatureRes;

import java.util.List;

class PayFactory$7 implements IHttpRequestListener<PayAlipaySignatureRes> {
    final PayFactory this$0;

    static {
        fixHelper.fixfunc(new int[]{5191, 5192, 5193});
    }

    PayFactory$7(PayFactory factory) {
        this$0 = factory;
    }

    public void onSuccess(PayAlipaySignatureRes data, List<PayAlipaySignatureRes> dataList, String message) {
        if (data == null || data.getSignature() == null) {
            PayFactory.access$6(this$0);
            return;
        }
        PayFactory.access$5(this$0, data);
    }

    @Override
    public void onFail(String errorId, String message) {
        PayFactory.access$2(this$0, message);
    }
}
