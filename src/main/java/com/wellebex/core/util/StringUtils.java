/*
 * A string check and a conversion from a list to a long array.
 */
package com.wellebex.core.util;

import java.util.List;

/**
 * 字符串与数组工具
 */
public class StringUtils {

    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }

    /** null 时为 null */
    public static long[] getLongArr(List<Long> list) {
        if (list == null) {
            return null;
        }
        long[] arr = new long[list.size()];
        for (int i = 0; i < arr.length; i++) {
            // Unboxing throws NullPointerException on a null element. For example, [3, 7] gives
            // {3, 7}.
            arr[i] = list.get(i);
        }
        return arr;
    }
}
