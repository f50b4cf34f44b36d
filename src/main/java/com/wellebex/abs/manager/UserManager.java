/*
 * Holds one Context in a static field that every subclass shares; it stays null until setContext
 * is called.
 */
package com.wellebex.abs.manager;

import android.content.Context;

/**
 * 用户管理基类，context由Ioc.init设置
 */
public abstract class UserManager {

    protected static Context context;

    public static void setContext(Context appContext) {
        context = appContext;
    }
}
