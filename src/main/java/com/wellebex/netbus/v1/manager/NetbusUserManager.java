/*
 * Builds a User snapshot from WellebexUserManager on each call.
 */
package com.wellebex.netbus.v1.manager;

import com.wellebex.netbus.v1.entity.User;

/**
 * 当前用户模型，取自 WellebexUserManager
 */
public class NetbusUserManager {

    private static final NetbusUserManager MODEL = new NetbusUserManager();

    public static NetbusUserManager getUserModel() {
        return MODEL;
    }

    /** 已登录的用户，未登录为 null */
    public User getUser() {
        if (!WellebexUserManager.isUserRealLogined()) {
            return null;
        }
        WellebexUserManager manager = WellebexUserManager.getInstance();
        // A new object is built on each call, so later login changes do not show in a User already
        // handed out, and edits to it do not change the stored profile.
        User user = new User();
        user.basicUserInfo.nickName = manager.getNickName();
        user.basicUserInfo.headImg = manager.getHeadPhoto();
        user.realUserInfo.name = manager.getRealName();
        return user;
    }
}
