/*
 * Keeps one shared HttpManager whose class is picked by name: set subClassName before the first
 * getInstance call, which builds it by reflection and caches it.
 */
package com.wellebex.abs.manager;

import android.content.Context;

/**
 * 数据请求对象
 */
public abstract class HttpManager {

    public static String subClassName;

    public static HttpManager getInstance() {
        if (httpManager == null) {
            synchronized (HttpManager.class) {
                if (httpManager == null) {
                    try {
                        httpManager = (HttpManager) Class.forName(subClassName).newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure, including a null subClassName, caches a no-op instance, so
                        // later calls never retry.
                        httpManager = new HttpManager() {

                            @Override
                            public void cancelRequest(Context mContext) {

                            }
                        };
                    }
                }
            }
        }

        return httpManager;
    }

    private static HttpManager httpManager;

    public abstract void cancelRequest(Context mContext);
}
