/*
 * Counts the push tasks that XmppManager has queued but not yet finished; increase and decrease
 * change the count under the tracker's own lock.
 */
package com.wellebex.push.service;

import com.ali.fixHelper;

/**
 * TaskTracker to track the task
 */
public class TaskTracker {

	BaseNotificationService notificationService;
	public int count;

	static {
		fixHelper.fixfunc(new int[]{7088, 7089});
	}

	public TaskTracker(BaseNotificationService notificationService) {
		this.notificationService = notificationService;
		this.count = 0;
	}

	public void increase() {
		synchronized (this) {
			count++;
		}
	}

	public void decrease() {
		synchronized (this) {
			count--;
		}
	}
}
