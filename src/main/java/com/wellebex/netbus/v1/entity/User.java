/*
 * A plain user holder; its two nested info objects are created up front and are final, so they are
 * never null, though their fields start null.
 */
package com.wellebex.netbus.v1.entity;

/**
 * 登录用户：基本信息与实名信息
 */
public class User {

    public static class BasicUserInfo {
        public String nickName;
        public String headImg;
    }

    public static class RealUserInfo {
        public String name;
    }

    public final BasicUserInfo basicUserInfo = new BasicUserInfo();

    public final RealUserInfo realUserInfo = new RealUserInfo();
}
