/*
 * Receives the offline-message response and stores each record. The parser pulls out the title and
 * message parts, the title is parsed and linked to a contact for the current user, and the message
 * is saved under that contact. If at least one message was saved, one NotificationEvent is posted
 * after the loop.
 */
package com.wellebex.message.v1.thread;

import com.ali.fixHelper;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.message.v1.db.service.impl.NotificationService;
import com.wellebex.message.v1.entity.NotificationTitle;
import com.wellebex.message.v1.entity.event.NotificationEvent;
import com.wellebex.message.v1.parser.OffLineNotificationParser;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

class OffLineNotificationListener implements IHttpRequestListener<Map<String, Object>> {

    static {
        fixHelper.fixfunc(new int[]{1928, 1929, 1930});
    }

    OffLineNotificationListener(OffLineNotificationThread thread) {
        this.thread = thread;
    }

    final OffLineNotificationThread thread;

    @Override
    public void onSuccess(Map<String, Object> data, List<Map<String, Object>> heads, String serviceId) {
        // Records arrive in heads; the data map is not read, and a null heads list is ignored.
        if (heads == null) {
            return;
        }
        OffLineNotificationParser parser = new OffLineNotificationParser();
        NotificationService service = new NotificationService();
        String accountId = WellebexUserManager.getInstance().getUsId();
        boolean saved = false;
        for (Map<String, Object> record : heads) {
            // The title part is turned back into a string and parsed by the service; records whose
            // title does not parse are skipped.
            NotificationTitle title = service.parseTitle(parser.parseNotificationTitle(record).toString());
            BaseJSONObject message = parser.parseNotificationMessage(record);
            if (title == null) {
                continue;
            }
            title.accountId = accountId;
            int contactId = service.saveNotificationContactInfo(title);
            // The |= keeps saved true once any record is stored, so a single event covers the
            // whole batch.
            saved |= service.saveNotificationMsgInfo(contactId, message.optString("title"), message.optString("content"),
                    message.optString("module"), message.optString("uri"), parser.parseNotificationId(record),
                    message.optLong("time"));
        }
        if (saved) {
            EventBus.getDefault().post(new NotificationEvent());
        }
    }

    @Override
    public void onFail(String errorId, String errorMessage) {
        // 下次定时再取
    }
}
