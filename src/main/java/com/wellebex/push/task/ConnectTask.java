/*
 * The first step of XmppManager.connect. When no connection is open, it builds an XMPPConnection
 * to the configured host and port and connects. On success it stores the connection on the manager
 * and registers NotificationIQProvider for notification IQs. It then calls runTask so the queued
 * LoginTask can run.
 */
package com.wellebex.push.task;

import com.wellebex.push.entity.XmppConnectConfig;
import com.wellebex.push.iq.NotificationIQ;
import com.wellebex.push.iq.provider.NotificationIQProvider;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.provider.ProviderManager;
import com.ali.fixHelper;
import com.wellebex.push.manager.XmppManager;

/**
 * ConnectTask to connect the client to the server
 */
public class ConnectTask implements Runnable {

    private XmppManager xmppManager;

    static {
        fixHelper.fixfunc(new int[]{1239, 1});
    }

    public ConnectTask(XmppManager xmppManager) {
        this.xmppManager = xmppManager;
    }

    @Override
    public void run() {
        if (!xmppManager.isConnected()) {
            XmppConnectConfig config = xmppManager.getXmppConnectConfig();
            XMPPConnection connection = new XMPPConnection(config.getHost(), config.getPort(), xmppManager);
            // The connection is stored only after connect() succeeds, so after a failure
            // isConnected stays false for the login task.
            try {
                connection.connect();
                xmppManager.setConnection(connection);
                ProviderManager.getInstance().addIQProvider(NotificationIQ.ELEMENT, NotificationIQ.NAMESPACE,
                        new NotificationIQProvider());
            } catch (XMPPException e) {
                // 登录任务随后发现未连接，启动重连
            }
        }
        xmppManager.runTask();
    }
}
