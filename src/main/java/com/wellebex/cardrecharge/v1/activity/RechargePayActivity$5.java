package com.wellebex.cardrecharge.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.recharge.RechargeBalanceRes;
import com.wellebex.pay.v1.entity.PayResultData;

import java.util.List;

/**
 * Balance query listener that decides whether a payment which did not report success has still
 * arrived.
 */
class RechargePayActivity$5 implements IHttpRequestListener {
	final RechargePayActivity this$0;
	private final PayResultData payResultData;
	
	static {
		fixHelper.fixfunc(new int[]{9193, 9194, 9195});
	}
	
	/**
	 * Keeps the payment result so the success page can be opened if the balance has gone up.
	 */
	RechargePayActivity$5(RechargePayActivity activity, PayResultData data) {
		this$0 = activity;
		payResultData = data;
	}
	
	/**
	 * Typed success callback; the Object overload below takes the same arguments.
	 */
	public native void onSuccess(final RechargeBalanceRes parsedData, final List<RechargeBalanceRes> totalDataList, final String errorNo);
	
	@Override
	public native void onSuccess(final Object parsedData, final List totalDataList, final String errorNo);
	
	/**
	 * A failed query is shown as a failed payment.
	 */
	@Override
	public native void onFail(final String notice, final String errorNo);
}
