/*
 * A blank check in which trim makes "  " count as empty.
 */
package com.wellebex.core.util;

public class Handler_String {

    /**
     * null或只含空白
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
