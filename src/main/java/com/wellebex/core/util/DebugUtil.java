/*
 * Debug logging, where String.valueOf makes a null message print as null.
 */
package com.wellebex.core.util;

import android.util.Log;

/**
 * 调试日志
 */
public class DebugUtil {

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
