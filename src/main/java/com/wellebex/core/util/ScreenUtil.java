/*
 * Reads the screen width in pixels.
 */
package com.wellebex.core.util;

import android.content.Context;

/**
 * 屏幕尺寸（像素）
 */
public class ScreenUtil {

    private final Context context;

    private ScreenUtil(Context context) {
        // Holding the application context when there is one stops a stored instance from keeping
        // an Activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ScreenUtil getInstance(Context context) {
        return new ScreenUtil(context);
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
