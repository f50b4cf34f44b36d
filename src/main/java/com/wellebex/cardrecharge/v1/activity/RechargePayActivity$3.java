/*
 * Pay button handler. It checks the entered amount against zero and against the activity's min and
 * max. The first failed check shows a toast and stops. A passing amount goes to the pay fragment's
 * prepay request together with the card id.
 */
package com.wellebex.cardrecharge.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.cardrecharge.R;
import com.wellebex.core.listener.OnClickEffectiveListener;

class RechargePayActivity$3 extends OnClickEffectiveListener {
	final RechargePayActivity this$0;
	
	static {
		fixHelper.fixfunc(new int[]{9161, 1});
	}
	
	RechargePayActivity$3(RechargePayActivity activity) {
		super();
		this$0 = activity;
	}
	
	@Override
	public void onClickEffective(final View view) {
		double amount = RechargePayActivity.access$2(this$0);
		if (amount <= 0) {
		    this$0.showToast("请先输入充值金额！");
		    return;
		}
		// The bounds are inclusive. With the defaults min 0 and max 5000, an amount of 5000.01
		// stops at the max check, while 5000 passes.
		if (amount < RechargePayActivity.access$3(this$0)) {
		    this$0.showToast(this$0.getString(R.string.pay_min_input_limit_hint));
		    return;
		}
		if (amount > RechargePayActivity.access$4(this$0)) {
		    this$0.showToast(this$0.getString(R.string.pay_max_input_limit_hint));
		    return;
		}
		//支付请求
		RechargePayActivity.access$5(this$0).requestPrePayData(this$0, null, RechargePayActivity.access$6(this$0), amount, 0.0);
	}
}
