package com.wellebex.netbus.v1.response.pay;

/**
 * 在线支付-创建订单的返回值
 */
public class PayCreateOrderRes {
}
