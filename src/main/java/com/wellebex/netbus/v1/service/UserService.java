/*
 * Eager singleton. getUserId reads the id from WellebexUserManager on every call, so it follows
 * the current login.
 */
package com.wellebex.netbus.v1.service;

import com.wellebex.netbus.v1.manager.WellebexUserManager;

/**
 * 当前用户
 */
public class UserService {

    private static final UserService INSTANCE = new UserService();

    public static UserService getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return WellebexUserManager.getInstance().getUsId();
    }
}
