package com.wellebex.netbus.v1.response.pay;

/**
 * 支付方式
 */
public class PayChannelRes {
}
