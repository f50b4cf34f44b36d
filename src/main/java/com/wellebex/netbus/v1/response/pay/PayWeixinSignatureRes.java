package com.wellebex.netbus.v1.response.pay;

/**
 * 微信签名的返回值
 */
public class PayWeixinSignatureRes {
}
