/*
 * TLS socket factory that sends every certificate check to the platform's default X509 trust
 * manager. The constructor initializes the default TrustManagerFactory, picks its first
 * X509TrustManager, wraps it in a delegate and initializes the SSLContext with that delegate. The
 * two createSocket overrides then take sockets from this context. getFixedSocketFactory builds an
 * instance and returns null if construction throws, and hostname checks use the HttpsURLConnection
 * default verifier.
 */
package com.wellebex.volley;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 默认的SSLSocketFactory
 * 使用系统信任的证书校验服务端证书。
 */
public class DefaultSSLSocketFactory extends BaseSSLSocketFactory {

    /**
     * The field initializer runs before the constructor body, so the context exists when init is
     * called; getInstance can throw NoSuchAlgorithmException, which the constructor declares.
     */
    SSLContext sslContext = SSLContext.getInstance(TLS);

    public DefaultSSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super();
        // 系统默认的证书校验器
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trusted certificates.
        tmf.init((KeyStore) null);
        X509TrustManager systemTm = null;
        // Takes the first X509TrustManager found; any later ones are ignored.
        for (TrustManager manager : tmf.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                systemTm = (X509TrustManager) manager;
                break;
            }
        }
        final X509TrustManager platformTm = systemTm;
        // Each of the three methods forwards its arguments unchanged, so a chain is accepted
        // exactly when the system trust manager accepts it.
        X509TrustManager tm = new X509TrustManager() {

            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                platformTm.checkClientTrusted(chain, authType);
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                platformTm.checkServerTrusted(chain, authType);
            }

            public X509Certificate[] getAcceptedIssuers() {
                return platformTm.getAcceptedIssuers();
            }
        };

        // A null key manager array means no client certificate is offered, and a null SecureRandom
        // makes the context use its default source.
        sslContext.init(null, new TrustManager[]{tm}, null);
    }

    public static BaseSSLSocketFactory getFixedSocketFactory() {
        BaseSSLSocketFactory socketFactory = null;
        try {
            // Any Throwable from construction is swallowed, and the caller gets null.
            socketFactory = new DefaultSSLSocketFactory(getDefaultKeystore());
        } catch (Throwable e) {
        }
        return socketFactory;
    }

    /**
     * @return 构造一个没有强制执行SSL的Keystore
     */
    public static KeyStore getDefaultKeystore() {
        KeyStore trustStore = null;
        try {
            trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream and a null password creates an empty keystore of the
            // default type; on failure the trace is printed and whatever was assigned is returned.
            trustStore.load(null, null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return trustStore;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException,
            UnknownHostException {
        // Layers TLS over an already connected socket for the given host and port; autoClose
        // decides whether closing the TLS socket also closes the underlying one.
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected SSL socket that the caller connects itself.
        return sslContext.getSocketFactory().createSocket();
    }

    /**
     * 用于处理域名校验使用,采用系统默认的域名校验。
     */
    public HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
