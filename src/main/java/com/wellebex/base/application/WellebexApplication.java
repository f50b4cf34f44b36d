/*
 * Prepares the application before super.onCreate runs. It sets debug mode by checking whether the
 * app whose package name is held in a string resource is installed, treating any failure as
 * non-debug. It then reads the share-platform keys from string resources and registers them.
 * Finally it initialises Ioc with two placeholder drawables and the debug flag.
 */
package com.wellebex.base.application;

import android.support.multidex.MultiDexApplication;

import com.wellebex.R;
import com.wellebex.core.app.Ioc;
import com.wellebex.core.util.Handler_System;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.utils.Log;

/**
 * application基类
 *
 */
public class WellebexApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        // 判断是否为开发版本
        boolean isDebugVersion = false;// 是否为debug 版本
        // Any exception, such as a missing resource, counts as non-debug.
        try {
            // 有可能为空
            isDebugVersion = Handler_System.isAppInstalled(this,
                getString(R.string.wellebex_app_debug_package_name));
        } catch (Exception e) {
            isDebugVersion = false;
        }

        // The share keys are configured before Ioc is initialised and before super.onCreate runs.
        configSharekey();
        Ioc.getIoc().init(this, R.drawable.wellebex_app_small_image_loading,
            R.drawable.wellebex_app_small_image_null, isDebugVersion);
        super.onCreate();
    }

    /**
     * 从value文件读取shareKey信息，并配置到分享平台
     */
    private void configSharekey() {
        // Switches off logging in the share library.
        Log.LOG = false;// 不需要打印出日志

        // 微信
        String weixinAppID = getShareKeyInfo(R.string.wellebex_socialize_weixin_appid);
        String weixinAppsecret = getShareKeyInfo(R.string.wellebex_socialize_weixin_appsecret);

        PlatformConfig.setWeixin(weixinAppID, weixinAppsecret);

        // QQ
        String qqQppID = getShareKeyInfo(R.string.wellebex_socialize_qq_appid);
        String qqAppKey = getShareKeyInfo(R.string.wellebex_socialize_qq_appkey);

        PlatformConfig.setQQZone(qqQppID, qqAppKey);

        String weiboAppID = getShareKeyInfo(R.string.wellebex_socialize_weibo_appid);
        String weiboAppKey = getShareKeyInfo(R.string.wellebex_socialize_weibo_appkey);
        PlatformConfig.setSinaWeibo(weiboAppID, weiboAppKey);
    }

    /**
     * 获取配置的info信息
     *
     * @param resource_id 资源id
     */
    private String getShareKeyInfo(int resource_id) {
        // A missing resource or a null string becomes an empty string, so the platform setters
        // never receive null.
        String info = null;
        try {
            info = getResources().getString(resource_id);
        } catch (Exception e) {

        }
        if (info == null) {
            info = "";
        }
        return info;
    }

}
