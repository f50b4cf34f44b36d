package com.wellebex.cardrecharge.v1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.edittext.CustomEditText;

/**
 * Text listener that keeps the amount and the pay button state in step with the field.
 */
class RechargePayActivity$2 implements CustomEditText.AfterTextChangedListener {
	final RechargePayActivity this$0;
	
	static {
		fixHelper.fixfunc(new int[]{9154, 1});
	}
	
	/**
	 * Holds the activity whose amount it updates.
	 */
	RechargePayActivity$2(RechargePayActivity activity) {
		this$0 = activity;
	}
	
	@Override
	public native void onTextChanged(final String text);
}
