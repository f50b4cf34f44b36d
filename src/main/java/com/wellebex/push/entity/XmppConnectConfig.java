/*
 * Immutable host and port pair naming the push server to connect to, fixed at construction.
 */
package com.wellebex.push.entity;

/**
 * 推送服务器地址
 */
public class XmppConnectConfig {

    private final String host;
    private final int port;

    public XmppConnectConfig(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
