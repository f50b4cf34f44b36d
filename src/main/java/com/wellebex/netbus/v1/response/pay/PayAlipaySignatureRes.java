package com.wellebex.netbus.v1.response.pay;

/**
 * 支付宝签名的返回值
 */
public class PayAlipaySignatureRes {
}
