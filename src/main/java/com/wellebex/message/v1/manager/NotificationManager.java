package com.wellebex.message.v1.manager;

import com.ali.fixHelper;
import com.wellebex.message.v1.entity.db.NotificationContactItemDB;
import com.wellebex.message.v1.entity.db.NotificationMsgDB;

import java.util.List;

/**
 * Reads notification contacts and messages for one account.
 */
public class NotificationManager {

    static {
        fixHelper.fixfunc(new int[]{8261, 8262, 8263, 8264});
    }

    public native List<NotificationContactItemDB> getNotificationContacts(final String accountId);

    /**
     * start and limit select one page of messages, for example start 20 and limit 10 for the third
     * page of ten.
     */
    public native List<NotificationMsgDB> getNotificationMsg(final int notifiType, final String accountId, final int start,
                                                      final int limit);
    public native void updateMsgStatus(final int threadId ,final String accountId);

    /**
     * Counts messages of one type for one account, with the same arguments as getNotificationMsg
     * minus paging.
     */
    public native int getNotificationMsgCount(final int notifiType, final String accountId);

}
