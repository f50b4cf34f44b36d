package com.wellebex.netbus.v1.response.pay;

/**
 * 银行（云融）签名的返回值
 */
public class PayYunRongSignatureRes {
}
