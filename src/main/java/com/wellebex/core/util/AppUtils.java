/*
 * Helpers for screen size and line thickness.
 */
package com.wellebex.core.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕适配
 */
public class AppUtils {

    /** 0 为小屏（宽度不足 720px），1 为大屏 */
    public static int getScreenDimenSuit(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels < 720 ? 0 : 1;
    }

    /** 单线的宽和高（像素）：1dp，至少 1px */
    public static float[] singleLineSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // 1 dp equals density px: a density of 0.75 is raised to 1 px, and a density of 3 gives 3
        // px.
        float px = Math.max(1, dm.density);
        return new float[]{px, px};
    }
}
