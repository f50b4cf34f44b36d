/*
 * Runnable that calls start on the given NotificationService, so the call can be handed to a
 * thread or an executor.
 */
package com.wellebex.message.v1.service;

import com.ali.fixHelper;

class NotificationServiceTask implements Runnable{

    static {
        fixHelper.fixfunc(new int[]{2254, 1});
    }

    NotificationServiceTask(NotificationService service) {
        this.service = service;
    }

    final NotificationService service;
    @Override
    public void run() {
        service.start();
    }
}
