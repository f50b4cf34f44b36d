/*
 * Empty checks and conversion from dp to pixels.
 */
package com.wellebex.core.util;

import android.content.Context;

import java.util.Collection;

/**
 * 常用判断与单位换算
 */
public class AndroidUtils {

    /** null，或空字符串、空集合 */
    public static boolean isNull(Object obj) {
        // A string of spaces has a length above 0 and so counts as not null.
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        return obj == null;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
