/*
 * Contract for storing push messages locally: a contact is saved first to get its local id, and
 * that id then keys saved messages and the lookup of broadcast ids already received.
 */
package com.wellebex.message.v1.db.service;

import com.wellebex.message.v1.entity.NotificationTitle;
import com.wellebex.message.v1.entity.db.NotificationContactDB;
import com.wellebex.message.v1.entity.db.NotificationMessageDB;

import java.util.List;

/**
 * 消息通知的本地保存
 */
public interface INotificationService {

    /** 保存（或找到）联系人，返回其本地编号 */
    int saveNotificationContactInfo(NotificationTitle title);

    /** 保存一条消息；broadcastId 已收到过时不保存，返回 false */
    boolean saveNotificationMsgInfo(int customerId, String title, String content, String module, String jumpurl,
            String broadcastId, long timestamp);

    /**
     * Turns raw message text into the sender it describes.
     */
    NotificationTitle parseTitle(String msg);

    /** 联系人（本地编号）已收到的消息的广播编号 */
    List<NotificationMessageDB> getNotificationMessageCode(int customerId);

    /**
     * Looks up a stored contact by server contact code and customerId.
     */
    NotificationContactDB getNotificationContactInfo(String contactId, String customerId);
}
