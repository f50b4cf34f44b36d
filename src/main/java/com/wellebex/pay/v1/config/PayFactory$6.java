/*
 * Handles the reply to the recharge order request. A null reply or an order id not above zero
 * fails with the order creation message. Otherwise the factory saves the trade time and asks for
 * the payment signature. A failed request sends the server message to the factory's fail path.
 */
package com.wellebex.pay.v1.config;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.pay.PayCreateOrderRes;

import java.util.List;

class PayFactory$6 implements IHttpRequestListener<PayCreateOrderRes> {
    final PayFactory this$0;

    static {
        fixHelper.fixfunc(new int[]{5018, 5019, 5020});
    }

    PayFactory$6(PayFactory factory) {
        this$0 = factory;
    }

    public void onSuccess(PayCreateOrderRes data, List<PayCreateOrderRes> dataList, String message) {
        if (data == null || data.getOrderId() <= 0) {
            PayFactory.access$1(this$0);
            return;
        }
        PayFactory.access$4(this$0, data.getTradeTime());
        PayFactory.access$0(this$0, data);
    }

    @Override
    public void onFail(String errorId, String message) {
        PayFactory.access$2(this$0, message);
    }
}
