/*
 * Finishes the splash-ad image download started by SplashAdRequestListener. Each end state of the
 * load updates the stored ad URL as needed and then stops the owning SplashService.
 */
package com.wellebex.main.v1.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 闪屏页广告图片请求结果监听器
 */
class SplashAdImageListener implements ImageLoadingListener {
    final SplashAdRequestListener outer;
    private final String adUrl;

    static {
        fixHelper.fixfunc(new int[]{1442, 1443, 1444, 1445});
    }

    SplashAdImageListener(SplashAdRequestListener outer, String adUrl) {
        this.outer = outer;
        this.adUrl = adUrl;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // 下载开始时无事可做，结果在下面三个回调之一处理
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Only the URL key is removed; the show time written before the download stays in the
        // file.
        outer.service.getSharedPreferences(SplashService.PREF_SPLASH_AD, Context.MODE_PRIVATE).edit()
                .remove(SplashService.KEY_AD_URL).apply();
        outer.service.stopSelf();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The URL is written only after a successful download, not when the ad info arrives.
        outer.service.getSharedPreferences(SplashService.PREF_SPLASH_AD, Context.MODE_PRIVATE).edit()
                .putString(SplashService.KEY_AD_URL, adUrl).apply();
        outer.service.stopSelf();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        // A cancelled load leaves the stored values as they were.
        outer.service.stopSelf();
    }
}
