/*
 * Posts WebJs calls to the main thread's queue; a WebJs is deferred only after addSetWebJs has
 * been called with it.
 */
package com.wellebex.user.v1.fragment;

import android.os.Handler;
import android.os.Looper;

/**
 * 文字点击的调用放到主线程队列里执行，不在点击回调中直接反射调用
 */
class WebJsThreadPoolUtils {

    private static final WebJsThreadPoolUtils INSTANCE = new WebJsThreadPoolUtils();

    private final Handler handler = new Handler(Looper.getMainLooper());

    static WebJsThreadPoolUtils getInstance() {
        return INSTANCE;
    }

    void addSetWebJs(WebJs webJs) {
        webJs.pool = this;
    }

    void post(Runnable call) {
        handler.post(call);
    }
}
