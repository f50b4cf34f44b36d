/*
 * Smack connection listener that restarts the push connection only after an error close; a normal
 * close and a failed reconnection are ignored.
 */
package com.wellebex.push.listener;

import com.wellebex.push.manager.XmppManager;

import org.jivesoftware.smack.ConnectionListener;

/**
 * 连接异常断开时启动重连线程
 */
public class PersistentConnectionListener implements ConnectionListener {

    private final XmppManager xmppManager;

    public PersistentConnectionListener(XmppManager xmppManager) {
        this.xmppManager = xmppManager;
    }

    @Override
    public void connectionClosed() {
    }

    @Override
    public void connectionClosedOnError(Exception e) {
        // A connection still reported as connected is closed first, so the reconnection thread
        // starts from a disconnected state.
        if (xmppManager.getConnection() != null && xmppManager.getConnection().isConnected()) {
            xmppManager.getConnection().disconnect();
        }
        xmppManager.startReconnectionThread();
    }

    @Override
    public void reconnectionFailed(Exception e) {
    }
}
