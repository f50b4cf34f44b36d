/*
 * Handles the reply to the health pay request, which settles the payment itself. Only Boolean.TRUE
 * reports success, with PAY_R0. False or null fails with the payment-not-completed message
 * (支付未完成), and a network failure forwards the server message.
 */
package com.wellebex.pay.v1.config;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class PayFactory$12 implements IHttpRequestListener<Boolean> {
    final PayFactory this$0;

    static {
        fixHelper.fixfunc(new int[]{2581, 2582, 2583});
    }

    PayFactory$12(PayFactory factory) {
        this$0 = factory;
    }

    public void onSuccess(Boolean data, List<Boolean> dataList, String message) {
        // 大众健康支付由服务端直接扣款，true 即已支付
        if (Boolean.TRUE.equals(data)) {
            this$0.response(true);
        } else {
            PayFactory.access$2(this$0, "支付未完成");
        }
    }

    @Override
    public void onFail(String errorId, String message) {
        PayFactory.access$2(this$0, message);
    }
}
