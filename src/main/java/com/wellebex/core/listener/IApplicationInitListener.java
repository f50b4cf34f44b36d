/*
 * Implemented by the class that Ioc.init loads by name, which therefore needs a public no-argument
 * constructor.
 */
package com.wellebex.core.listener;

import android.app.Application;

/**
 * 应用启动时由Ioc调用的初始化
 */
public interface IApplicationInitListener {

    void initApplication(Application application);
}
