/*
 * Holder for one broadcast id, which is compared to detect repeats.
 */
package com.wellebex.message.v1.entity.db;

/**
 * 已收到的一条消息的广播编号
 */
public class NotificationMessageDB {

    public String broadcastId;
}
