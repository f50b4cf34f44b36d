package com.wellebex.doctor.v1.event;

/**
 * 排班标签页被选中
 */
public class DocSchTabInitEvent {
}
