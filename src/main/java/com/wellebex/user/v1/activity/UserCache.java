/*
 * A singleton through which the user module stores the push preference; the value is kept by
 * WellebexUserManager.
 */
package com.wellebex.user.v1.activity;

import com.wellebex.netbus.v1.manager.WellebexUserManager;

/**
 * 用户设置的本地缓存，记在 WellebexUserManager
 */
class UserCache {

    private static final UserCache INSTANCE = new UserCache();

    static UserCache getInstance() {
        return INSTANCE;
    }

    /**
     * Records only the local flag; the server setting is changed elsewhere.
     */
    void putPushStatus(boolean push) {
        WellebexUserManager.getInstance().setUsePush(push);
    }
}
