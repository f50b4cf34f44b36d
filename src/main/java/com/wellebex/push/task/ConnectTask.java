package com.wellebex.push.task;

import com.ali.fixHelper;
import com.wellebex.push.manager.XmppManager;

/**
 * ConnectTask to connect the client to the server
 */
public class ConnectTask implements Runnable {

    private XmppManager xmppManager;

    static {
        // Runs once at class initialisation, before run can be called.
        fixHelper.fixfunc(new int[]{1239, 1});
    }

    /**
     * Connects through this manager and its current connect config.
     */
    public ConnectTask(XmppManager xmppManager) {
        this.xmppManager = xmppManager;
    }

    @Override
    public native void run();
}
