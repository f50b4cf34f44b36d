/*
 * Null, empty and whitespace-only strings all count as empty, so "  " gives true.
 */
package com.wellebex.patient.v1.activity;

class StringUtils {
    static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
