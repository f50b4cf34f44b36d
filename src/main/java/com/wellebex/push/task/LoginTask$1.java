/*
 * Posted to the manager's handler after login, so the auth beat is sent on the handler's thread.
 */
package com.wellebex.push.task;

import com.ali.fixHelper;

class LoginTask$1 implements Runnable {
    final LoginTask this$0;

    static {
        fixHelper.fixfunc(new int[]{5472, 1});
    }

    LoginTask$1(LoginTask task) {
        this$0 = task;
    }

    @Override
    public void run() {
        this$0.xmppManager.notifyServiceAuth();
    }
}
