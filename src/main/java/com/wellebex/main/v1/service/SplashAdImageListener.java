package com.wellebex.main.v1.service;

import android.graphics.Bitmap;
import android.view.View;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 闪屏页广告图片请求结果监听器
 */
class SplashAdImageListener implements ImageLoadingListener {
    /**
     * The request listener that created this one. The adUrl it passed is kept for use when the
     * image result arrives.
     */
    final SplashAdRequestListener outer;
    private final String adUrl;

    static {
        fixHelper.fixfunc(new int[]{1442, 1443, 1444, 1445});
    }

    /**
     * Holds only two references and starts no loading itself.
     */
    SplashAdImageListener(SplashAdRequestListener outer, String adUrl) {
        this.outer = outer;
        this.adUrl = adUrl;
    }

    @Override
    public native void onLoadingStarted(String imageUri, View view);

    /**
     * Every load ends in exactly one of failed, complete or cancelled, so each path must finish
     * whatever the request began.
     */
    @Override
    public native void onLoadingFailed(String imageUri, View view, FailReason failReason);

    @Override
    public native void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    @Override
    public native void onLoadingCancelled(String imageUri, View view);
}
