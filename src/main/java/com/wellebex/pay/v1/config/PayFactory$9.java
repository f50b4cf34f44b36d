package com.wellebex.pay.v1.config;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.pay.PayWeixinSignatureRes;

import java.util.List;

/**
 * Handles the reply to the WeChat signature request. A null reply, or one with no prepay id, fails
 * with the payment info message. Otherwise the reply goes to startWeiXinPay, which sends the pay
 * request to the SDK. A network failure passes the server message to the fail path.
 */
class PayFactory$9 implements IHttpRequestListener<PayWeixinSignatureRes> {
    final PayFactory this$0;

    static {
        fixHelper.fixfunc(new int[]{5135, 5136, 5137});
    }

    PayFactory$9(PayFactory factory) {
        this$0 = factory;
    }

    public void onSuccess(PayWeixinSignatureRes data, List<PayWeixinSignatureRes> dataList, String message) {
        if (data == null || data.getPrepayid() == null) {
            PayFactory.access$6(this$0);
            return;
        }
        PayFactory.access$8(this$0, data);
    }

    @Override
    public void onFail(String errorId, String message) {
        PayFactory.access$2(this$0, message);
    }
}
