/*
 * Retry click handler for the failure view of the recharge record list. A click goes from this
 * handler to the response listener that created it, then to that listener's activity, and starts
 * the list request again.
 */
package com.wellebex.cardrecharge.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class RechargeListActivity$1$1 extends OnClickEffectiveListener {
	final RechargeListActivity$1 this$1;
	
	static {
		fixHelper.fixfunc(new int[]{4726, 1});
	}
	
	RechargeListActivity$1$1(RechargeListActivity$1 listener) {
		super();
		this$1 = listener;
	}
	
	@Override
	public void onClickEffective(final View view) {
		// Each retry restarts the progress indicator, because loadRechargeList calls startProgress
		// before it sends the request.
		RechargeListActivity.access$6(RechargeListActivity$1.access$1(this$1));
	}
}
