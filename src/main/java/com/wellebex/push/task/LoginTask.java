package com.wellebex.push.task;

import com.ali.fixHelper;
import com.wellebex.push.manager.XmppManager;

/**
 * LoginTask to login to the server when the client is to connect to the server
 */
public class LoginTask implements Runnable {

    XmppManager xmppManager;

    static {
        // Runs once at class initialisation, before run can be called.
        fixHelper.fixfunc(new int[]{4824, 1});
    }

    /**
     * Logs in through this manager using its login config.
     */
    public LoginTask(XmppManager xmppManager) {
        this.xmppManager = xmppManager;
    }

    @Override
    public native void run();
}
