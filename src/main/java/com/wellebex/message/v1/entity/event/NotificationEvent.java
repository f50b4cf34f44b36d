package com.wellebex.message.v1.entity.event;

/**
 * 收到新消息（EventBus）
 */
public class NotificationEvent {
}
