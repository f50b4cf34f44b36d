/*
 * Retries the connection in the background. Each pass sleeps for a delay that grows with the
 * attempt count. A pass ends the loop once the manager reports a login, and otherwise queues
 * another connect and login. An interrupt during the sleep is reported to the connection listener.
 */
package com.wellebex.push.thread;

import com.ali.fixHelper;
import com.wellebex.push.manager.XmppManager;

/**
 * Reconnection thread it self
 */
public class ReconnectionThread extends Thread {

    private XmppManager xmppManager;
    private int waiting;
    private boolean shouldConnect;

    static {
        fixHelper.fixfunc(new int[]{2735, 2736});
    }

    static XmppManager access$0(ReconnectionThread thread) {
        return thread.xmppManager;
    }

    public ReconnectionThread(XmppManager xmppManager) {

        this.xmppManager = xmppManager;
        this.waiting = 0;
        this.shouldConnect = true;
    }

    public void setShouldConnect(boolean shouldConnect) {
        this.shouldConnect = shouldConnect;
    }

    /**
     * Returns the delay in seconds for the attempt count: 0 to 7 give 10, 8 to 13 give 60, 14 to
     * 20 give 300, and above 20 give 600. So the first eight retries come 10 seconds apart.
     */
    private int waiting() {
        if (waiting > 20) {
            return 600;
        }
        if (waiting > 13) {
            return 300;
        }
        return waiting <= 7 ? 10 : 60;
    }

    @Override
    public void run() {
        try {
            while (shouldConnect && !isInterrupted()) {
                Thread.sleep(waiting() * 1000L);
                // 已重新登录则结束，下次断开时再启动
                if (xmppManager.isAuthenticated()) {
                    break;
                }
                xmppManager.connect();
                waiting++;
            }
        } catch (final InterruptedException e) {
            xmppManager.getHandler().post(new ReconnectionThread$1(this, e));
        }
    }

}
