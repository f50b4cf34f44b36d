/*
 * Handles the advertisement-info response for SplashService. It records the ad's show time, starts
 * a disk-cached download of the image and hands the outcome to SplashAdImageListener, or clears
 * the stored ad when none is returned.
 */
package com.wellebex.main.v1.service;

import android.content.Context;
import android.text.TextUtils;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.main.AdvertiseInfoRes;

import java.util.List;

/**
 * 闪屏页请求结果监听器
 */
class SplashAdRequestListener implements IHttpRequestListener<AdvertiseInfoRes> {
    final SplashService service;

    static {
        fixHelper.fixfunc(new int[]{3186, 3187, 3188});
    }

    SplashAdRequestListener(SplashService service) {
        this.service = service;
    }

    /**
     * 有广告时先记下显示时长，再把图片下载到磁盘缓存；没有广告时清掉旧的
     */
    @Override
    public void onSuccess(AdvertiseInfoRes respondMsg, List<AdvertiseInfoRes> allRespondMsg, String requestTag) {
        if (respondMsg == null || TextUtils.isEmpty(respondMsg.getImgUrl())) {
            // clear() drops both the URL and the show time from the whole preference file.
            service.getSharedPreferences(SplashService.PREF_SPLASH_AD, Context.MODE_PRIVATE).edit().clear().apply();
            service.stopSelf();
            return;
        }
        service.getSharedPreferences(SplashService.PREF_SPLASH_AD, Context.MODE_PRIVATE).edit()
                .putInt(SplashService.KEY_AD_SHOW_TIME, respondMsg.getShowTime()).apply();
        // The image is fetched without a target view and only cached on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).build();
        ImageLoader.getInstance().loadImage(respondMsg.getImgUrl(), options,
                new SplashAdImageListener(this, respondMsg.getImgUrl()));
    }

    @Override
    public void onFail(String errNo, String errInfo) {
        // A failed request leaves the previously stored ad untouched.
        service.stopSelf();
    }
}
