/*
 * Converts one received record map with fastjson: the "message" entry becomes a BroadcastMsg and
 * the "title" entry becomes a NotificationTitle.
 */
package com.wellebex.message.v1.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ali.fixHelper;
import com.wellebex.message.v1.entity.BroadcastMsg;
import com.wellebex.message.v1.entity.NotificationTitle;

import java.util.Map;

public class BroadcastParser {

	static {
		fixHelper.fixfunc(new int[]{3387, 3388});
	}
	
	public BroadcastMsg parseNotificationMessage(final Map<String, Object> record) {
		BroadcastMsg msg = JSON.toJavaObject(new JSONObject(record).getJSONObject("message"), BroadcastMsg.class);
		if (msg != null) {
			// The record's own "id", which must be a String, overrides any id inside the message.
			msg.id = (String) record.get("id");
		}
		return msg;
	}
	
	public NotificationTitle parseNotificationTitle(final Map<String, Object> record) {
		return JSON.toJavaObject(new JSONObject(record).getJSONObject("title"), NotificationTitle.class);
	}
	
}
