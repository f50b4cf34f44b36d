/*
 * Fixed check, so callers that branch on it always take the non-HST path.
 */
package com.wellebex.hosinfo.v1.activity;

class Utils {

    // 本应用不是 HST 类型
    static boolean isHSTAppType() {
        return false;
    }
}
