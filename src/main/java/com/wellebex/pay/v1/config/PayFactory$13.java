/*
 * Handles the reply to the medical card payment request, which settles the payment in one step.
 * Any non-null reply reports success, with the reply's status as the result code. A null reply
 * reports failure with a null status and no toast.
 */
package com.wellebex.pay.v1.config;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.pay.PayMedCardSignatureRes;

import java.util.List;

class PayFactory$13 implements IHttpRequestListener<PayMedCardSignatureRes> {
    final PayFactory this$0;

    static {
        fixHelper.fixfunc(new int[]{2590, 2591, 2592});
    }

    PayFactory$13(PayFactory factory) {
        this$0 = factory;
    }

    public void onSuccess(PayMedCardSignatureRes data, List<PayMedCardSignatureRes> dataList, String message) {
        // 医疗卡支付：服务端已从卡余额扣款
        this$0.response(data != null, data == null ? null : data.getStatus());
    }

    @Override
    public void onFail(String errorId, String message) {
        PayFactory.access$2(this$0, message);
    }
}
