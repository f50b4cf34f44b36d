/*
 * Keeps notification contacts and messages in the lists held by NotificationStore, giving each new
 * record an id one greater than the last one in its list. saveNotificationContactInfo adds or
 * updates a contact keyed by contactId and accountId and returns its id. saveNotificationMsgInfo
 * takes that id, skips broadcasts whose broadcastId is already stored, and appends a message that
 * copies the contact's accountId. Both writers lock on NotificationStore.class and write the whole
 * list back after changing it.
 */
package com.wellebex.message.v1.db.service.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.wellebex.message.v1.db.NotificationStore;
import com.wellebex.message.v1.db.service.INotificationService;
import com.wellebex.message.v1.entity.NotificationTitle;
import com.wellebex.message.v1.entity.db.NotificationContactDB;
import com.wellebex.message.v1.entity.db.NotificationMessageDB;
import com.wellebex.message.v1.entity.db.NotificationMsgDB;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知持久层服务
 */
public class NotificationService implements INotificationService {


    static {
        fixHelper.fixfunc(new int[]{5571, 5572, 5573, 5574, 5575, 5576});
    }

    @Override
    public int saveNotificationContactInfo(NotificationTitle title) {
        // The lookup, the id choice and the save all happen inside one lock on
        // NotificationStore.class, the same lock saveNotificationMsgInfo takes.
        synchronized (NotificationStore.class) {
            NotificationContactDB contact = getNotificationContactInfo(title.contactId, title.accountId);
            List<NotificationContactDB> contacts = NotificationStore.contacts();
            if (contact == null) {
                contact = new NotificationContactDB();
                // The new id is the last element's id plus one, not the largest id: ids 1, 2, 5
                // give 6, and an empty list gives 1.
                contact.id = contacts.isEmpty() ? 1 : contacts.get(contacts.size() - 1).id + 1;
                contact.contactId = title.contactId;
                contact.accountId = title.accountId;
                contacts.add(contact);
            } else {
                // The found contact is swapped for the element with the same id in the list
                // fetched here, so the name, role and logo set below land in the list that is
                // saved; if several elements share the id, the last one wins.
                for (NotificationContactDB c : contacts) {
                    if (c.id == contact.id) {
                        contact = c;
                    }
                }
            }
            // 名称、角色、头像以最新的为准
            contact.name = title.name;
            contact.role = title.role;
            contact.logo = title.logo;
            // The whole list is written back, and the returned id is what MessageContactFragment$3
            // passes to saveNotificationMsgInfo as customerId.
            NotificationStore.saveContacts(contacts);
            return contact.id;
        }
    }



    /**
     * Reports whether any stored message already carries this broadcastId; a null or empty id
     * counts as not seen, so such messages are never rejected as duplicates.
     */
    private boolean checkCiden(String compId) {
        if (TextUtils.isEmpty(compId)) {
            return false;
        }
        for (NotificationMsgDB msg : NotificationStore.msgs()) {
            if (compId.equals(msg.broadcastId)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean saveNotificationMsgInfo(int customerId, String title, String content, String module, String jumpurl, String broadcastId,
                                                  long timestamp) {
        synchronized (NotificationStore.class) {
            // Returns false without writing when the broadcast is already stored, so a broadcast
            // fetched again is not saved twice.
            if (checkCiden(broadcastId)) {
                return false;
            }
            NotificationContactDB contact = null;
            // customerId is a contact's local id, as returned by saveNotificationContactInfo, not
            // an account id; an id with no contact makes the method return false.
            for (NotificationContactDB c : NotificationStore.contacts()) {
                if (c.id == customerId) {
                    contact = c;
                }
            }
            if (contact == null) {
                return false;
            }
            List<NotificationMsgDB> msgs = NotificationStore.msgs();
            NotificationMsgDB msg = new NotificationMsgDB();
            // Same id scheme as for contacts: the last message's id plus one, or 1 when the list
            // is empty.
            msg.id = msgs.isEmpty() ? 1 : msgs.get(msgs.size() - 1).id + 1;
            msg.contactId = customerId;
            msg.accountId = contact.accountId;
            msg.title = title;
            msg.content = content;
            msg.module = module;
            msg.jumpUrl = jumpurl;
            msg.broadcastId = broadcastId;
            msg.timestamp = timestamp;
            msgs.add(msg);
            NotificationStore.saveMsgs(msgs);
            return true;
        }
    }


    @Override
    public NotificationTitle parseTitle(String msg) {
        // Malformed input or any other exception during parsing yields null, so callers must check
        // the result for null.
        try {
            return JSON.parseObject(msg, NotificationTitle.class);
        } catch (Exception e) {
            return null;
        }
    }


    @Override
    public List<NotificationMessageDB> getNotificationMessageCode(int customerId) {
        // Collects the broadcastId of each message stored for this contact, skipping messages that
        // have none; MessageContactFragment joins these into the ids it sends with the offline
        // broadcast request.
        List<NotificationMessageDB> codes = new ArrayList<NotificationMessageDB>();
        for (NotificationMsgDB msg : NotificationStore.msgs()) {
            if (msg.contactId == customerId && !TextUtils.isEmpty(msg.broadcastId)) {
                NotificationMessageDB code = new NotificationMessageDB();
                code.broadcastId = msg.broadcastId;
                codes.add(code);
            }
        }
        return codes;
    }

    @Override
    public NotificationContactDB getNotificationContactInfo(String contactId, String customerId) {
        // Returns the first contact that matches both keys, or null; TextUtils.equals treats two
        // nulls as equal.
        for (NotificationContactDB contact : NotificationStore.contacts()) {
            if (TextUtils.equals(contact.contactId, contactId) && TextUtils.equals(contact.accountId, customerId)) {
                return contact;
            }
        }
        return null;
    }
}
