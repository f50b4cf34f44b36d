package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Umeng share SDK's PlatformConfig: keeps the app keys of each share platform.
 */
public class PlatformConfig {

    public static final String WEIXIN = "weixin";
    public static final String QZONE = "qzone";
    public static final String SINA = "sina";

    private static final Map<String, String[]> KEYS = new HashMap<String, String[]>();

    public static void setWeixin(String appId, String appSecret) {
        KEYS.put(WEIXIN, new String[]{appId, appSecret});
    }

    public static void setQQZone(String appId, String appKey) {
        KEYS.put(QZONE, new String[]{appId, appKey});
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
        KEYS.put(SINA, new String[]{appKey, appSecret});
    }

    /** {id, secret} of a platform, or null when not configured */
    public static String[] getKeys(String platform) {
        return KEYS.get(platform);
    }
}
