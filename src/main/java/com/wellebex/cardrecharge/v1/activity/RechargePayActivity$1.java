package com.wellebex.cardrecharge.v1.activity;

import android.text.InputFilter;
import android.text.Spanned;

import com.ali.fixHelper;

/**
 * Input filter that limits the amount field to a money format.
 */
class RechargePayActivity$1 implements InputFilter {
	final RechargePayActivity this$0;
	
	static {
		fixHelper.fixfunc(new int[]{9147, 1});
	}
	
	/**
	 * Holds the activity that owns the field.
	 */
	RechargePayActivity$1(RechargePayActivity activity) {
		this$0 = activity;
	}
	
	@Override
	public native CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend);
}
