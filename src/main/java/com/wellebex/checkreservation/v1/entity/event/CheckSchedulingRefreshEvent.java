package com.wellebex.checkreservation.v1.entity.event;

/**
 * 预约提交后，可预约项目列表重新加载
 */
public class CheckSchedulingRefreshEvent {
}
