/*
 * Query and update layer over NotificationStore's contacts and messages. getNotificationContacts
 * builds a per-contact summary with the latest text, time and unread count, sorted newest first.
 * getNotificationMsg and getNotificationMsgCount page and count one contact's messages for an
 * account through ofContact. updateMsgStatus marks those messages read and writes the list back
 * while holding a lock on NotificationStore.class.
 */
package com.wellebex.message.v1.manager;

import android.text.TextUtils;

import com.ali.fixHelper;
import com.wellebex.message.v1.db.NotificationStore;
import com.wellebex.message.v1.entity.db.NotificationContactDB;
import com.wellebex.message.v1.entity.db.NotificationContactItemDB;
import com.wellebex.message.v1.entity.db.NotificationMsgDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NotificationManager {

    static {
        fixHelper.fixfunc(new int[]{8261, 8262, 8263, 8264});
    }

    /**
     * Only contacts whose accountId equals the argument are included; messages are matched to a
     * contact by comparing msg.contactId with contact.id.
     */
    public List<NotificationContactItemDB> getNotificationContacts(final String accountId) {
        List<NotificationMsgDB> msgs = NotificationStore.msgs();
        List<NotificationContactItemDB> items = new ArrayList<NotificationContactItemDB>();
        for (NotificationContactDB contact : NotificationStore.contacts()) {
            if (!TextUtils.equals(contact.accountId, accountId)) {
                continue;
            }
            NotificationContactItemDB item = new NotificationContactItemDB();
            item.id = contact.id;
            item.contactId = contact.contactId;
            item.accountId = contact.accountId;
            item.name = contact.name;
            item.role = contact.role;
            item.logo = contact.logo;
            for (NotificationMsgDB msg : msgs) {
                if (msg.contactId == contact.id) {
                    // Because of >=, when timestamps are equal the message later in the store list
                    // supplies lastContent.
                    if (msg.timestamp >= item.lastTime) {
                        item.lastTime = msg.timestamp;
                        // An empty title falls back to the content as the preview text.
                        item.lastContent = TextUtils.isEmpty(msg.title) ? msg.content : msg.title;
                    }
                    // Status 0 counts as unread; updateMsgStatus sets it to 1.
                    if (msg.status == 0) {
                        item.unreadNum++;
                    }
                }
            }
            items.add(item);
        }
        // 最近有消息的在前
        Collections.sort(items, new Comparator<NotificationContactItemDB>() {
            @Override
            public int compare(NotificationContactItemDB a, NotificationContactItemDB b) {
                // Compares instead of subtracting and orders descending, so last times 5, 9 and 7
                // sort as 9, 7, 5.
                return a.lastTime == b.lastTime ? 0 : (a.lastTime > b.lastTime ? -1 : 1);
            }
        });
        return items;
    }

    public List<NotificationMsgDB> getNotificationMsg(final int notifiType, final String accountId, final int start,
                                                      final int limit) {
        List<NotificationMsgDB> all = ofContact(notifiType, accountId);
        // 新的在前
        Collections.reverse(all);
        // Both bounds are clamped to the size. With 25 messages, start 20 and limit 20 return 5
        // messages, and start 40 returns an empty list. The copy detaches the result from the
        // filtered list.
        return new ArrayList<NotificationMsgDB>(all.subList(Math.min(start, all.size()), Math.min(start + limit, all.size())));
    }

    public void updateMsgStatus(final int threadId ,final String accountId) {
        // Holding the class lock keeps this read-modify-save from interleaving with another caller
        // of this method.
        synchronized (NotificationStore.class) {
            List<NotificationMsgDB> msgs = NotificationStore.msgs();
            boolean changed = false;
            for (NotificationMsgDB msg : msgs) {
                if (msg.contactId == threadId && TextUtils.equals(msg.accountId, accountId) && msg.status == 0) {
                    msg.status = 1;
                    changed = true;
                }
            }
            // Skips the write when nothing was unread.
            if (changed) {
                NotificationStore.saveMsgs(msgs);
            }
        }
    }

    public int getNotificationMsgCount(final int notifiType, final String accountId) {
        return ofContact(notifiType, accountId).size();
    }

    /**
     * Returns a new list of the messages with the given contact id and account, in store order.
     */
    private List<NotificationMsgDB> ofContact(int contactId, String accountId) {
        List<NotificationMsgDB> out = new ArrayList<NotificationMsgDB>();
        for (NotificationMsgDB msg : NotificationStore.msgs()) {
            if (msg.contactId == contactId && TextUtils.equals(msg.accountId, accountId)) {
                out.add(msg);
            }
        }
        return out;
    }

}
