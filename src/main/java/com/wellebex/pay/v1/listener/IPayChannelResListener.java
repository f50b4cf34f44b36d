/*
 * Callbacks from PayFragment: a checked channel, and whether loading the list gave at least one
 * usable channel.
 */
package com.wellebex.pay.v1.listener;

import com.wellebex.netbus.v1.request.PayRequestManager;

/**
 * 支付渠道列表的加载和选择
 */
public interface IPayChannelResListener {
    void onPayChannelSelected(PayRequestManager.PayChannel payChannel);

    void onPayChannelSuccess();

    void onPayChannelFail();
}
