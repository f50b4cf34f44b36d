package com.wellebex.netbus.v1.response.pay;

/**
 * 医疗卡签名的返回值
 */
public class PayMedCardSignatureRes {
}
