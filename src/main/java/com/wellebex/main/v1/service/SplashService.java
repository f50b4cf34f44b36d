package com.wellebex.main.v1.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ali.fixHelper;

/**
 * 加载闪屏页面广告图片后台服务
 */
public class SplashService extends Service {
    /**
     * Tag used for log output from this service.
     */
    private static final String TAG = "SplashService";

    static {
        fixHelper.fixfunc(new int[]{7610, 7611, 7612});
    }

    @Override
    public native IBinder onBind(Intent intent);

    /**
     * The return value tells the system whether to restart the service after it is killed.
     */
    @Override
    public native int onStartCommand(Intent intent, int flags, int startId);

    private native void loadSplashAdInfo();
}
