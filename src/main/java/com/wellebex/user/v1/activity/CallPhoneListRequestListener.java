/*
 * Handles the reply to the customer-service phone list request made from
 * UserForgetSecurityActivity: a non-empty list goes back to that activity to be shown, and a
 * failure shows the server's message in a short toast.
 */
package com.wellebex.user.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.menu.CallPhoneMsgRes;

import java.util.List;

import android.widget.Toast;

/**
 * 获取联系电话的响应请求
 */
class CallPhoneListRequestListener implements IHttpRequestListener<CallPhoneMsgRes> {

	static {
		fixHelper.fixfunc(new int[]{121, 122, 123});
	}

	final UserForgetSecurityActivity activity;

	CallPhoneListRequestListener(UserForgetSecurityActivity activity) {
		this.activity = activity;
	}

	public void onSuccess(CallPhoneMsgRes action, List<CallPhoneMsgRes> data, String extra) {
		// A null or empty list skips showCallPhones, so nothing on screen changes.
		if (data != null && !data.isEmpty()) {
			activity.showCallPhones(data, this);
		}
	}

	@Override
	public void onFail(String errorNo, String errorMsg) {
		CustomToast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
	}

}
