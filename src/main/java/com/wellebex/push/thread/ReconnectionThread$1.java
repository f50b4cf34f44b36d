/*
 * Posted to the handler when the reconnection thread is interrupted. It lets reconnectionFailed on
 * the manager's connection listener run on the handler's thread with that InterruptedException.
 */
package com.wellebex.push.thread;

import com.ali.fixHelper;

class ReconnectionThread$1 implements Runnable {
    final ReconnectionThread this$0;
    private final InterruptedException val$e;

    static {
        fixHelper.fixfunc(new int[]{7857, 1});
    }

    ReconnectionThread$1(ReconnectionThread thread, InterruptedException e) {
        this$0 = thread;
        val$e = e;
    }

    @Override
    public void run() {
        ReconnectionThread.access$0(this$0).getConnectionListener().reconnectionFailed(val$e);
    }
}
