package com.wellebex.message.v1.parser;

import com.ali.fixHelper;
import com.wellebex.message.v1.entity.BroadcastMsg;
import com.wellebex.message.v1.entity.NotificationTitle;

import java.util.Map;

/**
 * Maps one raw record to a broadcast message or its title.
 */
public class BroadcastParser {

	static {
		fixHelper.fixfunc(new int[]{3387, 3388});
	}
	
	/**
	 * record is a single key-value row, not a list.
	 */
	public native BroadcastMsg parseNotificationMessage(final Map<String, Object> record);
	
	public native NotificationTitle parseNotificationTitle(final Map<String, Object> record);
	
}
