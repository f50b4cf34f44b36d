/*
 * Logs the open connection in with the stored user name, password and resource. It then attaches
 * the connection listener and the notification packet listener and posts the auth beat. Any
 * XMPPException, including the one raised when no connection is open, starts the reconnection
 * thread instead. Afterwards it calls runTask, whether or not a login was attempted.
 */
package com.wellebex.push.task;

import com.wellebex.push.entity.XmppLoginConfig;

import org.jivesoftware.smack.XMPPException;
import com.ali.fixHelper;
import com.wellebex.push.manager.XmppManager;

/**
 * LoginTask to login to the server when the client is to connect to the server
 */
public class LoginTask implements Runnable {

    /**
     * Package-private so that LoginTask$1 can read it.
     */
    XmppManager xmppManager;

    static {
        fixHelper.fixfunc(new int[]{4824, 1});
    }

    public LoginTask(XmppManager xmppManager) {
        this.xmppManager = xmppManager;
    }

    @Override
    public void run() {
        if (!xmppManager.isAuthenticated()) {
            XmppLoginConfig config = xmppManager.getXmppLoginConfig();
            try {
                if (!xmppManager.isConnected()) {
                    throw new XMPPException("not connected");
                }
                xmppManager.getConnection().login(config.getUserName(), config.getPassword(), config.getResource());
                xmppManager.getConnection().addConnectionListener(xmppManager.getConnectionListener());
                xmppManager.getConnection().addPacketListener(xmppManager.getNotificationPacketListener());
                xmppManager.getHandler().post(new LoginTask$1(this));
            } catch (XMPPException e) {
                xmppManager.startReconnectionThread();
            }
        }
        xmppManager.runTask();
    }
}
