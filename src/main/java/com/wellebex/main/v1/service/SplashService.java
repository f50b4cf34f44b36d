/*
 * A started service that requests splash advertisement info through MainRequestManager. The
 * request and image listeners store the result in the wellebexSplashAd preferences and call
 * stopSelf when they are done.
 */
package com.wellebex.main.v1.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ali.fixHelper;
import com.wellebex.netbus.v1.request.MainRequestManager;

/**
 * 加载闪屏页面广告图片后台服务
 */
public class SplashService extends Service {
    private static final String TAG = "SplashService";

    // 已下载好的广告：图片地址与显示时长（毫秒），启动页下次启动时读取
    public static final String PREF_SPLASH_AD = "wellebexSplashAd";
    public static final String KEY_AD_URL = "adUrl";
    public static final String KEY_AD_SHOW_TIME = "adShowTime";

    static {
        fixHelper.fixfunc(new int[]{7610, 7611, 7612});
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; it only runs through startService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        loadSplashAdInfo();
        // Each start sends a new request, and a killed process does not restart the service.
        return START_NOT_STICKY;
    }

    private void loadSplashAdInfo() {
        MainRequestManager.getAdvertiseInfoRes(this, new SplashAdRequestListener(this));
    }
}
