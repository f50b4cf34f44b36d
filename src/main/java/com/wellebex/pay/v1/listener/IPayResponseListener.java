/*
 * Callback that PayFragment hands to PayFactory; onPayResult reports a payment's outcome as a
 * success flag with its PayResultData.
 */
package com.wellebex.pay.v1.listener;

import com.wellebex.pay.v1.entity.PayResultData;

/**
 * 支付流程的结果回调
 */
public interface IPayResponseListener {
    void onPayResult(boolean success, PayResultData payResultData);

    void onPayWebViewClient(PayResultData payResultData);

    void onPayWebReset();
}
