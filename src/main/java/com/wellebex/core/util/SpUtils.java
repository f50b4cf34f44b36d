/*
 * A singleton over the private preferences file wellebex_sp, reached through the Application that
 * Ioc stores, so Ioc.init must have run. The file is looked up again on each call.
 */
package com.wellebex.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellebex.core.app.Ioc;

/**
 * 应用偏好设置
 */
public class SpUtils {

    private static final SpUtils INSTANCE = new SpUtils();

    public static SpUtils instance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Ioc.getIoc().getApplication().getSharedPreferences("wellebex_sp", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    /** 未保存时为 "" */
    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** 值为 Boolean 或字符串 */
    public void putSharedPreferences(String key, Object value) {
        if (value instanceof Boolean) {
            prefs().edit().putBoolean(key, (Boolean) value).apply();
        } else {
            // Anything that is not a Boolean is stored as text: 5 becomes "5" and null becomes
            // "null".
            putString(key, String.valueOf(value));
        }
    }
}
