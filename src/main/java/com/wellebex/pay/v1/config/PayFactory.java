/*
 * Runs one payment for a business task in two server steps and a client step. processPayTask picks
 * an order request by business type. Its listener checks the order, and getSignatureTask stores
 * the order id and trade, then asks for channel-specific payment data. That data launches the
 * WeChat SDK, posts to the Alipay handler, hands a URL to the listener for a web page, or, for
 * health and medical card pay, is the result itself. Every outcome ends in response, which gives
 * the listener a PayResultData. Call init before paying and destroy afterwards.
 */
package com.wellebex.pay.v1.config;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ali.fixHelper;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.netbus.v1.request.PayRequestManager;
import com.wellebex.netbus.v1.response.pay.PayAlipaySignatureRes;
import com.wellebex.netbus.v1.response.pay.PayCreateOrderRes;
import com.wellebex.netbus.v1.response.pay.PayMoLianSignatureRes;
import com.wellebex.netbus.v1.response.pay.PayWeixinSignatureRes;
import com.wellebex.netbus.v1.response.pay.PayYunRongSignatureRes;
import com.wellebex.pay.v1.constants.PayConstant;
import com.wellebex.pay.v1.entity.PayResultData;
import com.wellebex.pay.v1.entity.PayTaskInfo;
import com.wellebex.pay.v1.event.PayResultEvent;
import com.wellebex.pay.v1.listener.IPayResponseListener;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

public class PayFactory {
    private static final int SDK_ALIPAY_FLAG = 1;//支付宝参数
    private WellebexBaseActivity mParent;
    private PayRequestManager.PayChannel payMethodCode;
    private String payMethodName;
    private PayTaskInfo payTaskInfo;
    private IPayResponseListener payListener;
    /**
     * Created in init and null until then; the Alipay step posts to it.
     */
    private Handler alipayHandler;
    private String orderTrade;
    /**
     * orderId and orderTrade stay 0 and null until getSignatureTask runs, so failures before an
     * order exists report those values.
     */
    private long orderId;
    private String tradeTime;

    static {
        fixHelper.fixfunc(new int[]{4397, 4398, 4399, 4400, 4401, 4402, 4403, 4404, 4405, 4406, 4407, 4408, 4409, 4410,
                4411, 4412, 4413, 4414, 4415, 4416, 4417, 4418, 4419, 4420, 4421, 4422, 4423});
    }

    /**
     * These static accessors let the listener classes reach private members. Each one only reads
     * or sets a field, or forwards to one private method.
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

    static void access$1(PayFactory factory) {
        factory.emptyOrderId();
    }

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
     * Holds the factory through a weak reference so a pending message does not keep it alive. A
     * message that arrives after the factory is collected is dropped.
     */
    static class AlipayHandler extends Handler {
        WeakReference<PayFactory> mPayFactory;

        static {
            fixHelper.fixfunc(new int[]{27, 1});
        }

        AlipayHandler(PayFactory payFactory) {
            mPayFactory = new WeakReference<>(payFactory);
        }

        @Override
        public void handleMessage(Message msg) {
            PayFactory factory = mPayFactory.get();
            // Only messages tagged SDK_ALIPAY_FLAG are handled; others are ignored.
            if (factory == null || msg.what != SDK_ALIPAY_FLAG) {
                return;
            }
            // 支付宝结果串中 resultStatus={9000} 表示成功
            String result = msg.obj == null ? "" : msg.obj.toString();
            if (result.contains("resultStatus={9000}")) {
                factory.response(true, PayConstant.PAY_R0);
            } else {
                // Any other non-null obj, for example "abc", fails with the payment-not-completed
                // message (支付未完成).
                factory.responseFail(msg.obj == null ? "支付宝客户端不可用" : "支付未完成");
            }
        }
    }
    public PayFactory(WellebexBaseActivity parent, IPayResponseListener payListener) {
        mParent = parent;
        this.payListener = payListener;
    }

    /**
     * Must run before any payment. It creates the handler that the Alipay step posts to, and it
     * registers for the PayResultEvent sent by the WeChat callback activity and the payment web
     * page. The isRegistered check keeps repeated calls from registering twice.
     */
    public void init() {
        alipayHandler = new AlipayHandler(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Saves the task, then fails early when no channel or business type is set. This check is what
     * lets later steps use payMethodCode without a null test. HosDrug and OnlineDrug share one
     * request, and any other type fails with the unsupported message.
     */
    public void processPayTask(PayTaskInfo taskInfo) {
        payTaskInfo = taskInfo;
        payMethodCode = taskInfo.getPayChannel();
        payMethodName = payMethodCode == null ? null : payMethodCode.name();
        if (payMethodCode == null || taskInfo.getBusType() == null) {
            responseFail("请选择支付方式");
            return;
        }
        switch (taskInfo.getBusType()) {
            case Register:
                getCreateRegOrderHttp();
                break;
            case Consultation:
                getCreateConsultOrderHttp();
                break;
            case Selfpay:
                getCreateSelfPayOrderHttp();
                break;
            case HosDrug:
            case OnlineDrug:
                getCreateDrugOrderHttp();
                break;
            case OnlineDiag:
                getCreateOnlineDiagOrderHttp();
                break;
            case Recharge:
                getCreateRechargeOrderHttp();
                break;
            default:
                responseFail("暂不支持该业务的支付");
        }
    }

    private void getAlipaySignatureHttp() {
        // Each signature request sends the orderId saved by getSignatureTask, so these run only
        // after an order has been created.
        PayRequestManager.getAlipaySignatureRes(mParent, orderId, null, payMethodCode.getCode(), new PayFactory$7(this));
    }

    /**
     * 微信支付签名
     */
    private void getWeixinSignatureHttp() {
        PayRequestManager.getWeixinSignatureRes(mParent, orderId, null, payMethodCode.getCode(), new PayFactory$9(this));
    }

    private void getHealthSignatureHttp() {
        PayRequestManager.getHealthSignatureRes(mParent, orderId, null, payMethodCode.getCode(), new PayFactory$12(this));
    }

    private void getMedCardSignatureRes() {
        PayRequestManager.getMedCardSignatureRes(mParent, orderId, payMethodCode.getCode(), new PayFactory$13(this));
    }

    private void startAlipay(PayAlipaySignatureRes data) {
        // The worker thread's result comes back through alipayHandler, which runs on the looper of
        // the thread that called init.
        new Thread(new PayFactory$8(this, data)).start();
    }

    private void startWeiXinPay(PayWeixinSignatureRes data) {
        // The app id is stored before sending, because WXPayBaseActivity builds its IWXAPI from
        // this field when the SDK calls back.
        PayConstant.wxAppId = data.getAppid();
        IWXAPI api = WXAPIFactory.createWXAPI(mParent, data.getAppid());
        api.registerApp(data.getAppid());
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.packageValue = data.getPackageValue();
        req.sign = data.getSign();
        // 结果由微信回调界面(WXPayEntryActivity)以 PayResultEvent 送回
        if (!api.sendReq(req)) {
            // A false return from sendReq only shows the install prompt.
            mParent.showToast("请先安装微信客户端");
        }
    }

    /**
     * Shared by the YunRong and MoLian paths. A null or empty URL fails with the payment info
     * message. Otherwise the listener gets a PayResultData with the URL and a null status so it
     * can open the page; with no listener nothing happens.
     */
    private void startWebPay(String url) {
        if (TextUtils.isEmpty(url)) {
            emptySignture();
            return;
        }
        if (payListener != null) {
            payListener.onPayWebViewClient(new PayResultData(orderId, orderTrade, null, url));
        }
    }

    /**
     * 获取挂号的订单信息
     */
    private void getCreateRegOrderHttp() {
        PayRequestManager.getPayCreateRegOrderRes(mParent, payTaskInfo.getBussinessId(), payTaskInfo.getAccBizId(),
                payMethodCode.getCode(), new PayFactory$1(this));
    }

    /**
     * 获取咨询订单信息
     */
    private void getCreateConsultOrderHttp() {
        PayRequestManager.getPayConsultOrderRes(mParent, payTaskInfo.getBussinessId(), payMethodCode.getCode(),
                payTaskInfo.getAccBizId(), new PayFactory$2(this));
    }

    /**
     * 获取自费项目订单
     */
    private void getCreateSelfPayOrderHttp() {
        PayRequestManager.getPayCreateSelfPayOrderRes(mParent, payTaskInfo.getPatId(), payTaskInfo.getCostIds(),
                payMethodCode.getCode(), payTaskInfo.getPcId(), new PayFactory$3(this));
    }


    /**
     * 获取云融支付签名
     *
     * @param payBy 云融支付渠道
     */
    private void getYunRongSignatureHttp(PayRequestManager.PayChannel payBy) {
        PayRequestManager.getYunRongSignatureRes(mParent, orderId, null, payBy.getCode(), new PayFactory$10(this, payBy));
    }

    /**
     * 启动云融网页支付
     *
     * @param data 签名数据
     */
    private void startYunrongWebPay(PayYunRongSignatureRes data) {
        startWebPay(data.getPayUrl());
    }


    private void emptyOrderId() {
        responseFail("订单创建失败");
    }

    private void emptySignture() {
        responseFail("获取支付信息失败");
    }

    /**
     * 处理服务端返回的数据
     */
    private void getSignatureTask(PayCreateOrderRes payCreateOrderRes) {
        // Set here before any signature request, so every later result carries the new order's id
        // and trade.
        orderId = payCreateOrderRes.getOrderId();
        orderTrade = payCreateOrderRes.getOrderTrade();
        // payMethodCode is non-null here because processPayTask returned early otherwise. Paired
        // channel codes share one request, and any code not listed goes to the medical card
        // request.
        switch (payMethodCode) {
            case AliPay:
            case AliPayWindow:
                getAlipaySignatureHttp();
                break;
            case WeChat:
            case WeChatWindow:
                getWeixinSignatureHttp();
                break;
            case YunAliPay:
            case YunWeChat:
            case YunBank:
                getYunRongSignatureHttp(payMethodCode);
                break;
            case MoLian:
                getMoLianSignatureHttp();
                break;
            case HealthPay:
                getHealthSignatureHttp();
                break;
            default:
                getMedCardSignatureRes();
        }
    }


    /**
     * EventBus calls this on the main thread while the factory is registered. Results from the
     * WeChat callback and the payment web page reach the listener through this path.
     */
    public void onEventMainThread(final PayResultEvent event) {
        response(event.isSuccess(), event.getStatus());
    }


    /**
     * Shows the error as a toast, then reports failure with the error text as the status. A null
     * error falls back to the order id as text; for example, orderId 42 gives "42".
     */
    private void responseFail(String error) {
        mParent.showToast(error);
        // 结果码非空：宿主不会把失败当作成功
        response(false, error == null ? "" + orderId : error);
    }

    /**
     * 通知业务订单生成
     */
    public void response(boolean success, String status) {
        // With no listener, including after destroy, the result is dropped.
        if (payListener != null) {
            payListener.onPayResult(success, new PayResultData(orderId, orderTrade, status, null));
        }
    }

    /**
     * Success maps to PAY_R0 and failure to a null status; the health pay listener uses this form.
     */
    public void response(boolean success) {
        response(success, success ? PayConstant.PAY_R0 : null);
    }


    /**
     * 获取药品的订单信息
     */
    private void getCreateDrugOrderHttp() {
        PayRequestManager.getPayDrugOrderRes(mParent, payTaskInfo.getBussinessId(), payMethodCode.getCode(),
                payTaskInfo.getAccBizId(), payTaskInfo.getPatId(), payTaskInfo.getPcId(), new PayFactory$4(this));
    }


    private void getMoLianSignatureHttp() {
        PayRequestManager.getMoLianSignatureRes(mParent, orderId, null, payMethodCode.getCode(), new PayFactory$11(this));
    }

    private void startMoLianWebPay(PayMoLianSignatureRes data) {
        startWebPay(data.getPayUrl());
    }

    /**
     * 获取网上问诊的订单信息
     */
    private void getCreateOnlineDiagOrderHttp() {
        PayRequestManager.getPayOnlineDiagOrderRes(mParent, payTaskInfo.getBussinessId(), payTaskInfo.getAccBizId(),
                payMethodCode.getCode(), new PayFactory$5(this));
    }

    private void getCreateRechargeOrderHttp() {
        // Recharge builds its order from the task amount and pc id instead of a business id.
        PayRequestManager.getCreateRechargeOrderHttp(mParent, payTaskInfo.getAmount(), payMethodCode.getCode(),
                payTaskInfo.getPcId(), new PayFactory$6(this));
    }

    /**
     * Undoes init. It stops EventBus delivery, drops any pending Alipay message, and clears the
     * listener so later results are not passed on.
     */
    public void destroy() {
        EventBus.getDefault().unregister(this);
        if (alipayHandler != null) {
            alipayHandler.removeCallbacksAndMessages(null);
        }
        payListener = null;
    }
}
