package com.wellebex.netbus.v1.response.pay;

/**
 * 莫链签名的返回值
 */
public class PayMoLianSignatureRes {
}
