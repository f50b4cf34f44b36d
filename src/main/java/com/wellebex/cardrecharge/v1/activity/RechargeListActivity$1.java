package com.wellebex.cardrecharge.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.recharge.RechargePageListRes;

import java.util.List;

/**
 * Request listener for the recharge list; it holds the activity in this$0.
 */
class RechargeListActivity$1 implements IHttpRequestListener {
	final RechargeListActivity this$0;
	
	static {
		fixHelper.fixfunc(new int[]{6, 7, 8});
	}
	
	/**
	 * The activity reference lives as long as the pending request does.
	 */
	RechargeListActivity$1(RechargeListActivity activity) {
		this$0 = activity;
	}
	
	/**
	 * Lets the nested retry handler reach the activity through this listener.
	 */
	static RechargeListActivity access$1(RechargeListActivity$1 listener) {
		return listener.this$0;
	}
	
	/**
	 * Typed success callback; the Object overload below takes the same three arguments.
	 */
	public native void onSuccess(final RechargePageListRes parsedData, final List<RechargePageListRes> totalDataList, final String errorNo);
	
	@Override
	public native void onSuccess(final Object parsedData, final List totalDataList, final String errorNo);
	
	@Override
	public native void onFail(final String notice, final String errorNo);
}
