package com.wellebex.netbus.v1.response.recharge;

/**
 * 充值记录分页
 */
public class RechargePageListRes {
}
