/*
 * Blank checks and the password rule for the registration forms.
 */
package com.wellebex.user.v1.fragment;

import android.text.TextUtils;

/**
 * 字符串检查
 */
class StringUtils {

    static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s) || s.trim().isEmpty();
    }

    /** 密码规则：6-16 位字母或数字，各次输入一致；符合时返回 null，否则返回提示 */
    static String passwordValidString(String[] psws) {
        for (String p : psws) {
            if (!p.matches("[A-Za-z0-9]{6,16}")) {
                return "密码须为6-16位字母或数字";
            }
            // Each entry is checked for format first and then compared with the first entry, so
            // {"abc123","abc124"} gets the mismatch message. An empty array returns null.
            if (!p.equals(psws[0])) {
                return "两次输入的密码不一致";
            }
        }
        return null;
    }
}
