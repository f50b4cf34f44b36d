package com.wellebex.hospitalcloud.hos.bj.geriatricHospital.wxapi;

import com.wellebex.pay.v1.activity.WXPayBaseActivity;

/**
 * Function: 微信支付 回调页面，统一使用如下文件名 WXPayEntryActivity.java 此文件中不需写任何的逻辑代码，仅继承这个页面
 * 
 */
public class WXPayEntryActivity extends WXPayBaseActivity {

}
