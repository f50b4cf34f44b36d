/*
 * Declares leveled logging, each level with and without a Throwable, so callers can write logs
 * through any implementation.
 */
package com.wellebex.ui.photoview.log;

/**
 * 日志输出接口，各级别返回写出的字节数（同 android.util.Log）
 */
public interface Logger {

    int d(String tag, String msg);

    int d(String tag, String msg, Throwable tr);

    int e(String tag, String msg);

    int e(String tag, String msg, Throwable tr);

    int i(String tag, String msg);

    int i(String tag, String msg, Throwable tr);

    int v(String tag, String msg);

    int v(String tag, String msg, Throwable tr);

    int w(String tag, String msg);

    int w(String tag, String msg, Throwable tr);
}
