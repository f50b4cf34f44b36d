/*
 * Runs on the UI thread and hands the profile kept in the listener's result to UserInfoActivity
 * for display.
 */
package com.wellebex.user.v1.activity;

import com.ali.fixHelper;

class UserInfoLoadRunnable implements Runnable{
    final UserInfoLoadListener listener;

    static {
        fixHelper.fixfunc(new int[]{10056, 1});
    }

    UserInfoLoadRunnable(UserInfoLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        UserInfoActivity.access$0(listener.activity, listener.result);
    }
}
