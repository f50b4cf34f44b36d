/*
 * Handles the reply to the YunRong signature request. A missing reply fails with the payment info
 * message. Otherwise the factory opens the reply's pay URL as a web payment. A reply with an empty
 * URL still fails, inside startWebPay. A network failure passes the server message to the
 * factory's fail path.
 */
package com.wellebex.pay.v1.config;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.PayRequestManager;
import com.wellebex.netbus.v1.response.pay.PayYunRongSignatureRes;

import java.util.List;

class PayFactory$10 implements IHttpRequestListener<PayYunRongSignatureRes> {
    final PayFactory this$0;
    private final PayRequestManager.PayChannel val$payBy;

    static {
        fixHelper.fixfunc(new int[]{2616, 2617, 2618});
    }

    PayFactory$10(PayFactory factory, PayRequestManager.PayChannel channel) {
        this$0 = factory;
        val$payBy = channel;
    }

    public void onSuccess(PayYunRongSignatureRes data, List<PayYunRongSignatureRes> dataList, String message) {
        if (data == null) {
            PayFactory.access$6(this$0);
            return;
        }
        PayFactory.access$9(this$0, data);
    }

    @Override
    public void onFail(String errorId, String message) {
        PayFactory.access$2(this$0, message);
    }
}
