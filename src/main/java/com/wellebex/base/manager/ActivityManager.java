/*
 * Keeps a static list of activities. An entry leaves only through removeFromUserActivityGroup, and
 * an activity added twice needs two removals.
 */
package com.wellebex.base.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户相关页面组（须登录的页面）
 */
public class ActivityManager {

    private static final List<Activity> userActivityGroup = new ArrayList<Activity>();

    public static void addToUserActivityGroup(Activity activity) {
        userActivityGroup.add(activity);
    }

    public static void removeFromUserActivityGroup(Activity activity) {
        userActivityGroup.remove(activity);
    }
}
