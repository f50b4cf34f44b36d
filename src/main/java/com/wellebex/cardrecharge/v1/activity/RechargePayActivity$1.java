/*
 * Input filter for the amount field. It drops any edit that would leave more than one decimal
 * point or more than two digits after the point.
 */
package com.wellebex.cardrecharge.v1.activity;

import android.text.InputFilter;
import android.text.Spanned;

import com.ali.fixHelper;

class RechargePayActivity$1 implements InputFilter {
	final RechargePayActivity this$0;
	
	static {
		fixHelper.fixfunc(new int[]{9147, 1});
	}
	
	RechargePayActivity$1(RechargePayActivity activity) {
		this$0 = activity;
	}
	
	@Override
	public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {
		// 金额输入：只允许一个小数点，小数点后至多两位
		String input = source.subSequence(start, end).toString();
		String before = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length()).toString();
		// before holds the text outside the replaced range. A point is refused when one already
		// stays there or when the inserted text carries two points.
		if (input.contains(".") && (before.contains(".") || input.indexOf('.') != input.lastIndexOf('.'))) {
		    return "";
		}
		String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
		int point = result.indexOf('.');
		// Example: dest "12.3" with "45" appended gives "12.345"; point is 2, and 6 - 2 - 1 = 3 >
		// 2, so the edit is dropped. Returning null keeps the input unchanged, and "" discards it.
		if (point >= 0 && result.length() - point - 1 > 2) {
		    return "";
		}
		return null;
	}
}
