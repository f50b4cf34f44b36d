package com.wellebex.doctor.v1.event;

/**
 * 医生关注数变化（关注/取消关注后发出）
 */
public class AttentionDocNumEvent {
}
