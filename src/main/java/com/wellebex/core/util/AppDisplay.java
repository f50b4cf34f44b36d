/*
 * Returns the screen width in pixels through the Application stored by Ioc, so Ioc.init must run
 * first.
 */
package com.wellebex.core.util;

import com.wellebex.core.app.Ioc;

/**
 * 屏幕尺寸
 */
public class AppDisplay {

    public static float getScreenWidth() {
        return Ioc.getIoc().getApplication().getResources().getDisplayMetrics().widthPixels;
    }
}
