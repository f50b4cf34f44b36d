/*
 * A singleton entry point that forwards user status listener registration to WellebexUserManager,
 * the same registry WellebexNetBus uses, and opens the login screen through the given activity.
 */
package com.wellebex.netbus.v1.manager;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * 用户状态监听与登录入口
 */
public class NetBus {

    private static final NetBus INSTANCE = new NetBus();

    public static NetBus getInstance() {
        return INSTANCE;
    }

    public void addUserStatusListener(IUserStatusListener listener) {
        WellebexUserManager.getInstance().register(listener);
    }

    public void removeUserStatusListener(IUserStatusListener listener) {
        WellebexUserManager.getInstance().unRegister(listener);
    }

    public void gotoLoginActivity(WellebexBaseActivity activity) {
        activity.openLoginActivity();
    }
}
