package com.wellebex.checkreservation.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.checkreservation.CheckReservationSchedulingListRes;

import java.util.List;

/**
 * 初始化数据回调（initLoadCallBack）
 */
class CheckSchedulingListActivity$1 implements IHttpRequestListener<CheckReservationSchedulingListRes> {
	final CheckSchedulingListActivity this$0;

	static {
		// Binds this listener's native methods at class load, before any callback can run. The
		// ids must match the methods declared below.
		fixHelper.fixfunc(new int[]{699, 700, 701});
	}

	// Called when the initial schedule request fails. The body is native.
	@Override
	public native void onFail(String errorNo, String errorInfo);

	// Typed success overload.
	@Override
	public native void onSuccess(CheckReservationSchedulingListRes res, List<CheckReservationSchedulingListRes> list,
			String message);


	CheckSchedulingListActivity$1(CheckSchedulingListActivity activity) {
		this$0 = activity;
	}
}
