/*
 * True only for null or zero-length strings; whitespace counts as content.
 */
package com.wellebex.hosinfo.v1.activity;

class StringUtils {

    static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
