package com.wellebex.register.v1.event;

/**
 * 挂号单有变化（取消、支付），我的挂号需刷新
 */
public class MyRegUpdateEvent {
}
