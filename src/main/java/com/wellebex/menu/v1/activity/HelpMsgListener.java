/*
 * Receives the help request's result for a HelpActivity. A non-null result loads its content into
 * the activity's web view, unless the activity is finishing. A failure shows the retry view and
 * attaches a HelpClickListener, which hides the view and sends the request again.
 */
package com.wellebex.menu.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.menu.HelpMsgRes;

import java.util.List;

/**
 * 帮助信息监听器
 */
class HelpMsgListener implements IHttpRequestListener<HelpMsgRes> {

	final HelpActivity helpActivity;

	static {
		fixHelper.fixfunc(new int[]{1307, 1308, 1309});
	}

	HelpMsgListener(HelpActivity helpActivity){
		this.helpActivity = helpActivity;
	}

	public void onSuccess(HelpMsgRes helpMsgRes, List<HelpMsgRes> helpMsgResList, String msg) {
		if (helpMsgRes != null && !helpActivity.isFinishing()) {
			((CustomWebView) helpActivity.findViewById(R.id.helpContentWebview)).loadDataWithBaseURL(null, helpMsgRes.getContent());
		}
	}
	@Override
	public void onFail(String code, String msg) {
		// 失败时显示重试
		View fail = helpActivity.findViewById(R.id.helpFailTv);
		fail.setVisibility(View.VISIBLE);
		fail.setOnClickListener(new HelpClickListener(this));
	}
}
