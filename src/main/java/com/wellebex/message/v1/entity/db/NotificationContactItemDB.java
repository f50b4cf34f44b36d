/*
 * Adds the last message text, its time and the unread count to a stored contact.
 */
package com.wellebex.message.v1.entity.db;

/**
 * 通讯录列表的一项：联系人及其最后一条消息、未读数
 */
public class NotificationContactItemDB extends NotificationContactDB {

    public String lastContent;
    public long lastTime;
    public int unreadNum;
}
