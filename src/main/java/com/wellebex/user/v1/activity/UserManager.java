/*
 * A singleton front for login state in the user module. Every call is passed straight to
 * WellebexUserManager, either to its instance or to a static method.
 */
package com.wellebex.user.v1.activity;

import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

/**
 * 用户模块的登录状态入口，转给 WellebexUserManager
 */
class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    static UserManager getInstance() {
        return INSTANCE;
    }

    void registerUserStatusListener(IUserStatusListener listener) {
        // Each register needs a matching unregister, for example when the screen is destroyed.
        WellebexUserManager.getInstance().register(listener);
    }

    void unregisterUserStatusListener(IUserStatusListener listener) {
        WellebexUserManager.getInstance().unRegister(listener);
    }

    boolean isLoginUser() {
        // This is a static check, not a call on the instance.
        return WellebexUserManager.isUserRealLogined();
    }

    String getUserId() {
        return WellebexUserManager.getInstance().getUsId();
    }

    /** 上次登录的账号（手机号） */
    String getUserName() {
        // Returns the stored phone number, which is what the code treats as the user name.
        return WellebexUserManager.getInstance().getPhoneNo();
    }
}
