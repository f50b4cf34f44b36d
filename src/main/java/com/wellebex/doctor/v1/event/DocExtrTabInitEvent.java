package com.wellebex.doctor.v1.event;

/**
 * 医生扩展信息（标签页）初始化完成
 */
public class DocExtrTabInitEvent {
}
