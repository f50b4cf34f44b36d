/*
 * Holds one pending destination across a login. A call with needLogin true stores the action and
 * opens the login screen. A later call with needLogin false replays the stored action, or the
 * explicit one passed in. Both calls use the application context, so activities start in a new
 * task.
 */
package com.wellebex.user.v1.activity;

import android.content.Context;
import android.content.Intent;

import com.wellebex.core.app.Ioc;

/**
 * 登录后的去向：needLogin 时先打开登录界面并记下去向，登录成功后再打开
 */
class UserHelper {

    private static final UserHelper INSTANCE = new UserHelper();

    /**
     * Only one slot exists: a second needLogin call overwrites the first pending action.
     */
    private String pendingAction;

    static UserHelper getInstance() {
        return INSTANCE;
    }

    /**
     * @param action    去向（UserNewsScreenManager.USER_FORWARD_*），null 表示无
     * @param needLogin true 打开登录界面；false 执行登录前记下的去向
     */
    void sendForwardAction(String action, boolean needLogin) {
        Context app = Ioc.getIoc().getApplication();
        if (needLogin) {
            pendingAction = action;
            // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK.
            app.startActivity(new Intent(app, UserLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        // An explicit action wins over the pending one, and either way the pending action is
        // cleared so it cannot fire twice.
        String forward = action != null ? action : pendingAction;
        pendingAction = null;
        if (forward != null) {
            UserNewsScreenManager.jumpUserScreenNew(app, forward, null);
        }
    }
}
