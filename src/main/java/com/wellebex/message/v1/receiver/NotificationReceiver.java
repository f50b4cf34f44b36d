/*
 * Handles a pushed notification broadcast. It parses the title and the message JSON from the
 * intent extras and stores the contact and the message for the current user. Only when the save
 * succeeds does it post refresh events and show a system notification.
 */
package com.wellebex.message.v1.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ali.fixHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.message.v1.contants.MessageContants;
import com.wellebex.message.v1.db.service.impl.NotificationService;
import com.wellebex.message.v1.entity.NotificationTitle;
import com.wellebex.message.v1.entity.event.NotificationEvent;
import com.wellebex.message.v1.notifier.Notifier;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.push.listener.NotificationPacketListener;
import com.wellebex.queue.v1.event.QueueListRefreshEvent;

import de.greenrobot.event.EventBus;

public class NotificationReceiver extends BroadcastReceiver {
	static {
		fixHelper.fixfunc(new int[]{7918, 1});
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationService service = new NotificationService();
		NotificationTitle title = service.parseTitle(intent.getStringExtra(NotificationPacketListener.NOTIFICATION_TITLE));
		// Stays null when the message extra is not valid JSON, and the check below then drops the
		// broadcast.
		JSONObject message = null;
		try {
			message = JSON.parseObject(intent.getStringExtra(NotificationPacketListener.NOTIFICATION_MESSAGE));
		} catch (Exception e) {
			// 格式不对的通知不处理
		}
		if (title == null || message == null) {
			return;
		}
		// Stamps the logged-in user's id so the contact and the message are stored for that
		// account.
		title.accountId = WellebexUserManager.getInstance().getUsId();
		// The returned id links the saved message to its contact row.
		int contactId = service.saveNotificationContactInfo(title);
		String uri = intent.getStringExtra(NotificationPacketListener.NOTIFICATION_URI);
		// Events and the system notification follow only when the save reports true.
		if (service.saveNotificationMsgInfo(contactId, message.getString("title"), message.getString("content"),
				message.getString("module"), uri, intent.getStringExtra(NotificationPacketListener.NOTIFICATION_ID),
				message.getLongValue("time"))) {
			// Open message lists react to this event by reloading.
			EventBus.getDefault().post(new NotificationEvent());
			// 叫号推送：打开着的排队列表重新加载
			if (MessageContants.NOTIFICATION_MSG_CD_QUEUE.equals(message.getString("module"))) {
				EventBus.getDefault().post(new QueueListRefreshEvent());
			}
			// The URI extra becomes the tap target, and an empty URI opens the app itself; sound
			// is always on.
			new Notifier(context).notify(message.getString("title"), message.getString("content"), uri, true);
		}
	}
}
