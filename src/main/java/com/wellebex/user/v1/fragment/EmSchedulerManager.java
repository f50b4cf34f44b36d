/*
 * Turns push on for the current user through WellebexUserManager, always with the application
 * context, so it does not depend on any screen.
 */
package com.wellebex.user.v1.fragment;

import com.wellebex.core.app.Ioc;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

/**
 * 新用户的推送：注册登录后在服务端打开推送
 */
class EmSchedulerManager {

    private static final EmSchedulerManager INSTANCE = new EmSchedulerManager();

    static EmSchedulerManager getInstance() {
        return INSTANCE;
    }

    void initEMPush() {
        WellebexUserManager.updatePushSetting(Ioc.getIoc().getApplication(), true, true, null);
    }
}
