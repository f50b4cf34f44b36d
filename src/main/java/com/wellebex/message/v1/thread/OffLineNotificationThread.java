package com.wellebex.message.v1.thread;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * 获取离线消息的线程
 */
public class OffLineNotificationThread extends Handler {
	
    /**
     * One minute in milliseconds, 60 × 1000 = 60000.
     */
    private static final int OFFLINE_SLEEP_INTERVAL = 60 * 1000;

    static {
        fixHelper.fixfunc(new int[]{3393, 3394});
    }

    /**
     * Fetches offline messages for the current user.
     */
    public native void loadUserOffLineMsg();

    @Override
    public native void handleMessage(Message msg);
}
