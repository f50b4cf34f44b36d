/*
 * Converts amounts in fen to yuan text.
 */
package com.wellebex.core.util;

import java.math.BigDecimal;

/**
 * 金额单位换算
 */
public class CurrencyUtil {

    /** 分转元，保留两位小数，如 "8650.0" -> "86.50"；无法解析时为 "0.00" */
    public static String changeF2Y2(String fen) {
        try {
            // "8655.5" becomes 86.555 and rounds half up to "86.56". Null or non-numeric input
            // throws and lands in the catch.
            return new BigDecimal(fen.trim()).movePointLeft(2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }
}
