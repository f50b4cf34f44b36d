/*
 * The disconnect task queued by XmppManager.disconnect. It stops the reconnection thread, detaches
 * the notification listener and closes the connection if one is open. It then calls runTask so the
 * next queued task can start.
 */
package com.wellebex.push.manager;

import com.wellebex.push.thread.ReconnectionThread;
import com.ali.fixHelper;

class XmppManager$1 implements Runnable {
    final XmppManager this$0;
    final XmppManager xmppManager;

    static {
        fixHelper.fixfunc(new int[]{7024, 1});
    }

    XmppManager$1(XmppManager manager) {
        this$0 = manager;
        xmppManager = this$0;
    }

    @Override
    public void run() {
        ReconnectionThread reconnection = XmppManager.access$0(xmppManager);
        // Clearing shouldConnect first ends the retry loop even when the thread is not sleeping at
        // the moment of the interrupt.
        reconnection.setShouldConnect(false);
        reconnection.interrupt();
        if (xmppManager.isConnected()) {
            xmppManager.getConnection().removePacketListener(xmppManager.getNotificationPacketListener());
            xmppManager.getConnection().disconnect();
        }
        xmppManager.runTask();
    }
}
