/*
 * Handles the card balance lookup made after a payment result that was not a plain success. A
 * balance above the one passed into the activity counts as money received and leads to the success
 * screen. An equal or lower balance, a null response or a failed request shows the payment failure
 * toast.
 */
package com.wellebex.cardrecharge.v1.activity;

import com.ali.fixHelper;
import com.wellebex.cardrecharge.R;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.recharge.RechargeBalanceRes;
import com.wellebex.pay.v1.entity.PayResultData;

import java.util.List;

class RechargePayActivity$5 implements IHttpRequestListener<RechargeBalanceRes> {
	final RechargePayActivity this$0;
	private final PayResultData payResultData;
	
	static {
		fixHelper.fixfunc(new int[]{9193, 9194, 9195});
	}
	
	RechargePayActivity$5(RechargePayActivity activity, PayResultData data) {
		this$0 = activity;
		payResultData = data;
	}
	
	public void onSuccess(final RechargeBalanceRes parsedData, final List<RechargeBalanceRes> totalDataList, final String errorNo) {
		// 余额增加说明充值已到账
		if (parsedData != null && parsedData.getBalance() > RechargePayActivity.access$8(this$0)) {
		    RechargePayActivity.access$9(this$0, payResultData);
		} else {
		    this$0.showToast(this$0.getString(R.string.pay_m1_pay_failure));
		}
	}
	
	@Override
	public void onFail(final String notice, final String errorNo) {
		this$0.showToast(this$0.getString(R.string.pay_m1_pay_failure));
	}
}
