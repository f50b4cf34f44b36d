/*
 * Boxed Integer status codes, compared with equals against a status value, as RegisterUtils does.
 */
package com.wellebex.register.v1.enums;

/**
 * 挂号单状态（与服务端 regStatus 一致）
 */
public class MyRegisterEnum {
    public static final Integer REG_NOT_PAY = 0;// 待支付
    public static final Integer REG_DONE = 1;// 预约成功
    public static final Integer REG_WAITING_VISIT = 2;// 待就诊(可报到)
    public static final Integer REG_CANCEL = 3;// 已取消
}
