/*
 * Stored message row: contactId links to NotificationContactDB.id, and broadcastId is the value
 * compared to skip repeats.
 */
package com.wellebex.message.v1.entity.db;

/**
 * 本地保存的消息；contactId 为联系人的本地编号，status 0 未读 1 已读
 */
public class NotificationMsgDB {

    public int id;
    public int contactId;
    public String accountId;
    public String title;
    public String content;
    public String module;
    public String jumpUrl;
    public String broadcastId;
    public long timestamp;
    public int status;
}
