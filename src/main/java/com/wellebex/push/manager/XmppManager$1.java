package com.wellebex.push.manager;

import com.ali.fixHelper;

class XmppManager$1 implements Runnable {
    final XmppManager this$0;
    final XmppManager xmppManager;

    static {
        // Runs once at class initialisation, before run can be called.
        fixHelper.fixfunc(new int[]{7024, 1});
    }

    /**
     * Both fields hold the same manager instance.
     */
    XmppManager$1(XmppManager manager) {
        this$0 = manager;
        xmppManager = this$0;
    }

    @Override
    public native void run();
}
