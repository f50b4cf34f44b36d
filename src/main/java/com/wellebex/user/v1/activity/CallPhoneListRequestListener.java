package com.wellebex.user.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.menu.CallPhoneMsgRes;

import java.util.List;

/**
 * 获取联系电话的响应请求
 */
class CallPhoneListRequestListener implements IHttpRequestListener{

	static {
		// Registers this listener's native methods with fixHelper when the class loads.
		fixHelper.fixfunc(new int[]{121, 122, 123});
	}

	final UserForgetSecurityActivity activity;

	CallPhoneListRequestListener(UserForgetSecurityActivity activity) {
		this.activity = activity;
	}

	/**
	 * Typed overload that takes the phone entries as a list of CallPhoneMsgRes.
	 */
	public native void onSuccess(CallPhoneMsgRes action,
								 List<CallPhoneMsgRes> data, String extra);

	native @Override
	public void onFail(String errorNo, String errorMsg);

	/**
	 * Raw-typed interface method that the request layer calls.
	 */
	native @Override
	public void onSuccess(Object action, List data, String extra);
}
