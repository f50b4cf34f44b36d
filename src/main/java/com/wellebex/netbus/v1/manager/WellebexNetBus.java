/*
 * A singleton that forwards user state listener registration to WellebexUserManager, the same
 * registry NetBus uses, so a listener added through one can be removed through the other.
 */
package com.wellebex.netbus.v1.manager;

import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * 网络总线：登录状态监听转给 WellebexUserManager
 */
public class WellebexNetBus {

    private static final WellebexNetBus NET_BUS = new WellebexNetBus();

    public static WellebexNetBus getNetBus() {
        return NET_BUS;
    }

    public void registerUserStateListener(IUserStatusListener listener) {
        WellebexUserManager.getInstance().register(listener);
    }

    public void unregisterUserStateListener(IUserStatusListener listener) {
        WellebexUserManager.getInstance().unRegister(listener);
    }
}
