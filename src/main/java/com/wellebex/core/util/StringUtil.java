/*
 * A non-empty check in which a string of spaces counts as not empty.
 */
package com.wellebex.core.util;

/**
 * 字符串工具
 */
public class StringUtil {

	public static boolean isNotEmpty(String s) {
		return s != null && s.length() > 0;
	}
}
