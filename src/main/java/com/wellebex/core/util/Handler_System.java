/*
 * Checks whether a package is installed by asking PackageManager for its info; a
 * NameNotFoundException means it is absent.
 */
package com.wellebex.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class Handler_System {

    /**
     * 应用是否已安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // Null or empty names return false before any lookup.
        if (packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
