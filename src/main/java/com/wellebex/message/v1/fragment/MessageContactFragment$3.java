/*
 * Receives the offline broadcast response that MessageContactFragment requests. On success it
 * stamps the fragment's last load time, parses each record into a contact title and a message, and
 * saves the contact for the current user and then the message under the returned contact id. It
 * then reloads the contact list. On failure it only stops the refresh indicator.
 */
package com.wellebex.message.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.message.v1.db.service.impl.NotificationService;
import com.wellebex.message.v1.entity.BroadcastMsg;
import com.wellebex.message.v1.entity.NotificationTitle;
import com.wellebex.message.v1.parser.BroadcastParser;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;
import java.util.Map;

class MessageContactFragment$3 implements IHttpRequestListener<Map<String, Object>> {
    final MessageContactFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{1957, 1958, 1959});
    }

    MessageContactFragment$3(MessageContactFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 结果为 角色→广播列表，逐条存入本地后刷新列表
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Map<String, Object> result, List<Map<String, Object>> resultList, String message) {
        // The load time is set before parsing, even when result is null, so the next request waits
        // a full interval either way.
        MessageContactFragment.access$3(fragment, System.currentTimeMillis());
        if (result != null) {
            BroadcastParser parser = new BroadcastParser();
            NotificationService service = new NotificationService();
            for (Object records : result.values()) {
                // Each map value is cast to a list of record maps; a value of any other type
                // throws ClassCastException.
                for (Map<String, Object> record : (List<Map<String, Object>>) records) {
                    NotificationTitle title = parser.parseNotificationTitle(record);
                    BroadcastMsg msg = parser.parseNotificationMessage(record);
                    // A record that yields no title or no message is skipped, so nothing is saved
                    // from it.
                    if (title == null || msg == null) {
                        continue;
                    }
                    // The parsed title gets the logged-in user's id, which keeps each account's
                    // contacts apart.
                    title.accountId = WellebexUserManager.getInstance().getUsId();
                    // saveNotificationContactInfo runs first, and its id becomes the message's
                    // contact; the service skips a broadcast whose id is already stored.
                    service.saveNotificationMsgInfo(service.saveNotificationContactInfo(title), msg.title, msg.content,
                            msg.module, msg.jumpUrl, msg.id, msg.time);
                }
            }
        }
        // This reload only re-reads local data: lastLoadTime was just set to now, so the interval
        // check in loadMsgContactList does not send another request.
        MessageContactFragment.access$1(fragment);
    }

    @Override
    public void onFail(String code, String message) {
        // Only the spinner stops; lastLoadTime stays unchanged, so the next load retries the
        // request.
        if (MessageContactFragment.access$2(fragment) != null) {
            MessageContactFragment.access$2(fragment).stopRefreshing();
        }
    }
}
