/*
 * Handles the reply to the MoLian signature request. A null reply fails with the payment info
 * message. Otherwise the reply goes to startMoLianWebPay, which also fails when its URL is empty.
 * A network failure forwards the server message to the factory's fail path.
 */
package com.wellebex.pay.v1.config;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.pay.PayMoLianSignatureRes;

import java.util.List;

class PayFactory$11 implements IHttpRequestListener<PayMoLianSignatureRes> {
    final PayFactory this$0;

    static {
        fixHelper.fixfunc(new int[]{2667, 2668, 2669});
    }

    PayFactory$11(PayFactory factory) {
        this$0 = factory;
    }

    public void onSuccess(PayMoLianSignatureRes data, List<PayMoLianSignatureRes> dataList, String message) {
        if (data == null) {
            PayFactory.access$6(this$0);
            return;
        }
        PayFactory.access$10(this$0, data);
    }

    @Override
    public void onFail(String errorId, String message) {
        PayFactory.access$2(this$0, message);
    }
}
