/*
 * Delayed task that onPayResult posts one second after a payment result; it opens the success
 * screen with that result. The handler's queue is cleared in onPause and onDestroy, so the task
 * does not run once the activity pauses.
 */
package com.wellebex.cardrecharge.v1.activity;

import com.ali.fixHelper;
import com.wellebex.pay.v1.entity.PayResultData;

class RechargePayActivity$4 implements Runnable {
	final RechargePayActivity this$0;
	private final PayResultData payResultData;
	
	static {
		fixHelper.fixfunc(new int[]{9162, 1});
	}
	
	RechargePayActivity$4(RechargePayActivity activity, PayResultData data) {
		this$0 = activity;
		payResultData = data;
	}
	
	@Override
	public void run() {
		RechargePayActivity.access$7(this$0, payResultData); //支付成功
	}
}
