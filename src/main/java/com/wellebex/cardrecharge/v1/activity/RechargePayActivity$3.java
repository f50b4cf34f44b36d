package com.wellebex.cardrecharge.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * Pay button click handler; it checks the amount before starting prepay.
 */
class RechargePayActivity$3 extends OnClickEffectiveListener {
	final RechargePayActivity this$0;
	
	static {
		fixHelper.fixfunc(new int[]{9161, 1});
	}
	
	/**
	 * Holds the activity with the amount and its limits.
	 */
	RechargePayActivity$3(RechargePayActivity activity) {
		super();
		this$0 = activity;
	}
	
	@Override
	public native void onClickEffective(final View view);
}
