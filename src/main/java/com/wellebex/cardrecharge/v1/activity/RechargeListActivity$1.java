/*
 * Handles the response of the recharge record list request and sets the activity's page state.
 * Both paths end the progress indicator first. A missing or empty list shows the empty view, and a
 * filled list shows the success view and fills the list. A failure shows the fail view with a
 * click handler that reloads.
 */
package com.wellebex.cardrecharge.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.recharge.RechargePageListRes;

import java.util.List;

class RechargeListActivity$1 implements IHttpRequestListener<RechargePageListRes> {
	final RechargeListActivity this$0;
	
	static {
		fixHelper.fixfunc(new int[]{6, 7, 8});
	}
	
	RechargeListActivity$1(RechargeListActivity activity) {
		this$0 = activity;
	}
	
	/**
	 * Lets the nested retry handler get back to the activity.
	 */
	static RechargeListActivity access$1(RechargeListActivity$1 listener) {
		return listener.this$0;
	}
	
	public void onSuccess(final RechargePageListRes parsedData, final List<RechargePageListRes> totalDataList, final String errorNo) {
		RechargeListActivity.access$0(this$0);
		// 空数据显示空页面
		if (parsedData == null || parsedData.getList() == null || parsedData.getList().isEmpty()) {
		    RechargeListActivity.access$1(this$0, RechargeListActivity.access$2());
		    return;
		}
		RechargeListActivity.access$1(this$0, RechargeListActivity.access$3());
		RechargeListActivity.access$5(this$0, parsedData.getList());
	}
	
	@Override
	public void onFail(final String notice, final String errorNo) {
		RechargeListActivity.access$0(this$0);
		// The retry handler is attached only when a view comes back for the fail status.
		View failView = RechargeListActivity.access$1(this$0, RechargeListActivity.access$4());
		if (failView != null) {
		    // 点击失败页面重新加载
		    failView.setOnClickListener(new RechargeListActivity$1$1(this));
		}
	}
}
