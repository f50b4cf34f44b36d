/*
 * Holds a fixed page size of 10 and a login check delegated to WellebexUserManager.
 */
package com.wellebex.core.app;

import com.wellebex.netbus.v1.manager.WellebexUserManager;

/**
 * 全局状态：分页大小、是否已登录
 */
public class CoreContext {

    public static final int pageSize = 10;

    public static boolean isLogin() {
        return WellebexUserManager.isUserRealLogined();
    }
}
