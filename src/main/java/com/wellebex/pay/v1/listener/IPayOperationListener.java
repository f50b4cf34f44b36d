package com.wellebex.pay.v1.listener;

import android.content.Context;

import org.json.JSONArray;

/**
 * 宿主界面对支付片段(PayFragment)的操作
 */
public interface IPayOperationListener {
    /** 以选中的渠道创建订单并支付 */
    void requestPrePayData(Context context, JSONArray costIds, long pcId, double amount, double discount);

    /** 选中默认(第一个)渠道 */
    void requestDefaultChannel();
}
