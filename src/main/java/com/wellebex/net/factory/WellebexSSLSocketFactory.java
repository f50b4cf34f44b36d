/*
 * Returns HttpsURLConnection's process-wide default factory, so any change to that default applies
 * here as well.
 */
package com.wellebex.net.factory;

import android.content.Context;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Https 使用的 SSLSocketFactory：系统信任的证书
 */
public class WellebexSSLSocketFactory {

	public static SSLSocketFactory getWellebexSSLSocketFactory(Context context) {
		return HttpsURLConnection.getDefaultSSLSocketFactory();
	}
}
