/*
 * Stores user-module boolean flags in private preferences; apply() updates memory at once and
 * writes to disk in the background.
 */
package com.wellebex.user.v1.fragment;

import android.content.Context;

import com.wellebex.core.app.Ioc;

/**
 * 用户模块的本地开关，存在 SharedPreferences "wellebexUserConfig"
 */
class SystemConfig {

    static final String KEY_LOGIN = "login";

    static void setBoolean(String key, boolean value) {
        Ioc.getIoc().getApplication().getSharedPreferences("wellebexUserConfig", Context.MODE_PRIVATE)
                .edit().putBoolean(key, value).apply();
    }
}
