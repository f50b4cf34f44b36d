/*
 * Builds the report page URL from the REST server's scheme and authority and drops its path, so a
 * REST base ending in /api/v1 still yields /files/report.html on the same host and port.
 */
package com.wellebex.bridge.manager;

import android.net.Uri;

import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;

/**
 * 医院的网页地址（与接口同一服务器）
 */
public class HospitalManager {

    public static String getReportUrl() {
        Uri rest = Uri.parse(WellebexUrlManager.getServerUrl(WellebexServerManager.Server.REST));
        return rest.getScheme() + "://" + rest.getEncodedAuthority() + "/files/report.html";
    }
}
