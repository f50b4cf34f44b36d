package com.wellebex.pay.v1.config;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.netbus.v1.request.PayRequestManager;
import com.wellebex.netbus.v1.response.pay.PayAlipaySignatureRes;
import com.wellebex.netbus.v1.response.pay.PayCreateOrderRes;
import com.wellebex.netbus.v1.response.pay.PayMoLianSignatureRes;
import com.wellebex.netbus.v1.response.pay.PayWeixinSignatureRes;
import com.wellebex.netbus.v1.response.pay.PayYunRongSignatureRes;
import com.wellebex.pay.v1.entity.PayTaskInfo;
import com.wellebex.pay.v1.event.PayResultEvent;
import com.wellebex.pay.v1.listener.IPayResponseListener;

import java.lang.ref.WeakReference;

/**
 * Runs one payment flow: create the order, fetch the channel signature, launch the channel, then
 * report to payListener.
 */
public class PayFactory {
    /**
     * Message what-value that marks Alipay results in alipayHandler.
     */
    private static final int SDK_ALIPAY_FLAG = 1;//支付宝参数
    private WellebexBaseActivity mParent;
    private PayRequestManager.PayChannel payMethodCode;
    private String payMethodName;
    private PayTaskInfo payTaskInfo;
    private IPayResponseListener payListener;
    private Handler alipayHandler;
    private String orderTrade;
    private long orderId;
    private String tradeTime;

    static {
        // Runs once at class load; this id list is passed to fixHelper unchanged.
        fixHelper.fixfunc(new int[]{4397, 4398, 4399, 4400, 4401, 4402, 4403, 4404, 4405, 4406, 4407, 4408, 4409, 4410,
                4411, 4412, 4413, 4414, 4415, 4416, 4417, 4418, 4419, 4420, 4421, 4422, 4423});
    }

    /**
     * The access$ methods expose private state and steps to the numbered callback classes in this
     * package.
     */
    static WellebexBaseActivity access$3(PayFactory factory) {
        return factory.mParent;
    }

    static Handler access$7(PayFactory factory) {
        return factory.alipayHandler;
    }

    static void access$4(PayFactory factory, String tradeTime) {
        factory.tradeTime = tradeTime;
    }

    /**
     * Entry point from order creation into the signature step.
     */
    static void access$0(PayFactory factory, PayCreateOrderRes res) {
        factory.getSignatureTask(res);
    }

    static void access$5(PayFactory factory, PayAlipaySignatureRes res) {
        factory.startAlipay(res);
    }

    static void access$8(PayFactory factory, PayWeixinSignatureRes res) {
        factory.startWeiXinPay(res);
    }

    static void access$9(PayFactory factory, PayYunRongSignatureRes res) {
        factory.startYunrongWebPay(res);
    }

    static void access$10(PayFactory factory, PayMoLianSignatureRes res) {
        factory.startMoLianWebPay(res);
    }

    /**
     * Used by callbacks when the created order has no id.
     */
    static void access$1(PayFactory factory) {
        factory.emptyOrderId();
    }

    /**
     * Used by callbacks when the signature response is empty.
     */
    static void access$6(PayFactory factory) {
        factory.emptySignture();
    }

    static void access$2(PayFactory factory, String error) {
        factory.responseFail(error);
    }

    public String getOrderTrade() {
        return orderTrade;
    }

    /**
     * Holds the factory weakly, so a message still queued does not keep the factory or its
     * activity alive.
     */
    static class AlipayHandler extends Handler {
        WeakReference<PayFactory> mPayFactory;

        static {
            fixHelper.fixfunc(new int[]{27, 1});
        }

        AlipayHandler(PayFactory payFactory) {
            // The factory may already be collected when a message arrives, so get() can return
            // null.
            mPayFactory = new WeakReference<>(payFactory);
        }

        @Override
        public native void handleMessage(Message msg);
    }
    /**
     * Both references are stored without a null check; the parent activity is held strongly until
     * destroy.
     */
    public PayFactory(WellebexBaseActivity parent, IPayResponseListener payListener) {
        mParent = parent;
        this.payListener = payListener;
    }

    public native void init();

    public native void processPayTask(PayTaskInfo taskInfo);

    private native void getAlipaySignatureHttp();

    /**
     * 微信支付签名
     */
    private native void getWeixinSignatureHttp();

    private native void getHealthSignatureHttp();

    private native void getMedCardSignatureRes();

    private native void startAlipay(PayAlipaySignatureRes data);

    private native void startWeiXinPay(PayWeixinSignatureRes data);

    private native void startWebPay(String url);

    /**
     * 获取挂号的订单信息
     */
    private native void getCreateRegOrderHttp();

    /**
     * 获取咨询订单信息
     */
    private native void getCreateConsultOrderHttp();

    /**
     * 获取自费项目订单
     */
    private native void getCreateSelfPayOrderHttp();


    /**
     * 获取云融支付签名
     *
     * @param payBy 云融支付渠道
     */
    private native void getYunRongSignatureHttp(PayRequestManager.PayChannel payBy);

    /**
     * 启动云融网页支付
     *
     * @param data 签名数据
     */
    private native void startYunrongWebPay(PayYunRongSignatureRes data);


    private native void emptyOrderId();

    private native void emptySignture();

    /**
     * 处理服务端返回的数据
     */
    private native void getSignatureTask(PayCreateOrderRes payCreateOrderRes);


    /**
     * Payment results posted on the event bus arrive here on the main thread.
     */
    public native void onEventMainThread(final PayResultEvent event);


    private native void responseFail(String error);

    /**
     * 通知业务订单生成
     */
    public native void response(boolean success, String status);

    /**
     * Overload of response that takes no status string.
     */
    public native void response(boolean success);


    /**
     * 获取药品的订单信息
     */
    private native void getCreateDrugOrderHttp();


    private native void getMoLianSignatureHttp();

    private native void startMoLianWebPay(PayMoLianSignatureRes data);

    /**
     * 获取网上问诊的订单信息
     */
    private native void getCreateOnlineDiagOrderHttp();

    private native void getCreateRechargeOrderHttp();

    /**
     * Releases the factory's resources.
     */
    public native void destroy();
}
