/*
 * Immutable push login values: user name, password and the XMPP resource naming this client's
 * session under that account. All three are set once and not checked.
 */
package com.wellebex.push.entity;

/**
 * 推送登录的账号、密码与资源名
 */
public class XmppLoginConfig {

    private final String userName;
    private final String password;
    private final String resource;

    public XmppLoginConfig(String userName, String password, String resource) {
        this.userName = userName;
        this.password = password;
        this.resource = resource;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getResource() {
        return resource;
    }
}
