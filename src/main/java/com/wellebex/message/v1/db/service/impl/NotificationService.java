package com.wellebex.message.v1.db.service.impl;

import com.ali.fixHelper;
import com.wellebex.message.v1.db.service.INotificationService;
import com.wellebex.message.v1.entity.NotificationTitle;
import com.wellebex.message.v1.entity.db.NotificationContactDB;
import com.wellebex.message.v1.entity.db.NotificationMessageDB;

import java.util.List;

/**
 * 消息通知持久层服务
 */
public class NotificationService implements INotificationService {


    static {
        // Runs once at class load, before any of the native methods below can be called; the id
        // list is passed to fixHelper as given.
        fixHelper.fixfunc(new int[]{5571, 5572, 5573, 5574, 5575, 5576});
    }

    /**
     * Implemented natively; the int result comes from there and no meaning for its values is
     * defined in Java.
     */
    @Override
    public native int saveNotificationContactInfo(NotificationTitle title);



    /**
     * Private and native, so only native code in this class can call it.
     */
    private native boolean checkCiden(String compId);


    /**
     * Implemented natively. The timestamp is a long, so no narrowing happens before it reaches
     * native code.
     */
    @Override
    public native boolean saveNotificationMsgInfo(int customerId, String title, String content, String module, String jumpurl, String broadcastId,
                                                  long timestamp);


    @Override
    public native NotificationTitle parseTitle(String msg);


    /**
     * Implemented natively; callers should not assume the returned list is non-null or mutable.
     */
    @Override
    public native List<NotificationMessageDB> getNotificationMessageCode(int customerId);

    @Override
    public native NotificationContactDB getNotificationContactInfo(String contactId, String customerId);
}
