/*
 * Masks a string segment by segment. splitSign holds the segment boundaries and must have one more
 * entry than starType. Segment i runs from splitSign[i] up to, but not including, splitSign[i+1].
 * For example, with text "12345678901", splitSign {0,3,7,11}, starType {false,true,false} and both
 * flags true, the result is "123 **** 8901".
 */
package com.wellebex.ui.textview;

/**
 * 按分段遮挡号码：分段边界为 splitSign（首尾为 0 和长度），starType[i] 为 true 的段在 replaceToStar 时
 * 换成 *；formatToStar 时各段之间加空格
 */
public class EncryptUtil {

    public static CharSequence getFormatStr(CharSequence text, int[] splitSign, boolean[] starType,
                                            boolean replaceToStar, boolean formatToStar) {
        StringBuilder sb = new StringBuilder();
        // Segments are driven by starType.length, so any text past the last boundary is dropped
        // and a short splitSign throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < starType.length; i++) {
            if (formatToStar && i > 0) {
                sb.append(' ');
            }
            for (int j = splitSign[i]; j < splitSign[i + 1]; j++) {
                sb.append(replaceToStar && starType[i] ? '*' : text.charAt(j));
            }
        }
        return sb.toString();
    }
}
