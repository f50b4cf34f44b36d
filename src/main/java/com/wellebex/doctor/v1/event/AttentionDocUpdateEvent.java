package com.wellebex.doctor.v1.event;

/**
 * 关注医生列表需要更新
 */
public class AttentionDocUpdateEvent {
}
