package com.wellebex.push.service;

import com.ali.fixHelper;

import java.util.concurrent.Future;

/**
 * TaskSubmitter to submit the task when the task is to be run
 */
public class TaskSubmitter {

	private BaseNotificationService notificationService;

	static {
		// Runs once at class initialisation, before submit can be called.
		fixHelper.fixfunc(new int[]{2085, 1});
	}

	/**
	 * Tasks handed to submit run on behalf of this service.
	 */
	public TaskSubmitter(BaseNotificationService notificationService) {
		this.notificationService = notificationService;
	}


	/**
	 * The returned Future lets a caller check on or cancel the task.
	 */
	public Future<?> submit(Runnable task) {
		if (task == null || notificationService.getExecutorService().isShutdown()) {
			return null;
		}
		return notificationService.getExecutorService().submit(task);
	}
}
