package com.wellebex.doctor.v1.event;

/**
 * 请求重新加载门诊日期
 */
public class DocClinicLoadEvent {
}
