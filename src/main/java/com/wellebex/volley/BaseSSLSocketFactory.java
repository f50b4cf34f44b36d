/*
 * Abstract SSLSocketFactory base that stores a domain string and makes each subclass supply a
 * HostnameVerifier. The cipher-suite methods and most createSocket variants here return null, and
 * the layering variant returns the socket it was given; subclasses override the variants they
 * need, as DefaultSSLSocketFactory does for the layering and no-argument ones.
 */
package com.wellebex.volley;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * 自定义SSLSocketFactory的基类<br>
 * 子类通过修改checkServerTrusted达到自定义证书验证的目的<br>
 */
public abstract class BaseSSLSocketFactory extends SSLSocketFactory {
    /**
     * Protocol name that subclasses pass to SSLContext.getInstance.
     */
    protected static final String TLS = "TLS";
    protected String domain;

    /**
     * 工厂处理父类设置Keystore以外SSl证书无法处理的，无法单独就SSL问题处理
     */
    public abstract HostnameVerifier getHostnameVerifier();

    @Override
    public String[] getDefaultCipherSuites() {
        return null;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return null;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Returns the given socket without wrapping it; subclasses override this to layer TLS over
        // an existing connection.
        return s;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return null;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return null;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return null;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return null;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
