/*
 * Handler that polls the server for offline notifications while the user is logged in. Each
 * handled message makes one request and schedules the next one a minute later.
 */
package com.wellebex.message.v1.thread;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.wellebex.core.app.Ioc;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.MessageRequestManager;

/**
 * 获取离线消息的线程
 */
public class OffLineNotificationThread extends Handler {
	
    /**
     * 60 * 1000 ms, one minute between polls.
     */
    private static final int OFFLINE_SLEEP_INTERVAL = 60 * 1000;

    static {
        fixHelper.fixfunc(new int[]{3393, 3394});
    }

    public void loadUserOffLineMsg() {
        if (WellebexUserManager.isUserRealLogined()) {
            MessageRequestManager.getOffLineNotification(Ioc.getIoc().getApplication(),
                    new OffLineNotificationListener(this));
        }
    }

    @Override
    public void handleMessage(Message msg) {
        loadUserOffLineMsg();
        // 登录期间每分钟取一次
        removeMessages(msg.what);
        // Any queued message with this what was removed just above, so only one polling chain
        // runs. Once the user is logged out nothing is queued, and polling stops until something
        // sends a message again.
        if (WellebexUserManager.isUserRealLogined()) {
            sendEmptyMessageDelayed(msg.what, OFFLINE_SLEEP_INTERVAL);
        }
    }
}
