/*
 * Retries the help request when the failure view is clicked: it hides that view and sends the
 * request again to the same HelpMsgListener, so the same success and failure handling applies.
 */
package com.wellebex.menu.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.request.MenuRequestManager;

/**
 * 帮助信息点击监听
 */
class HelpClickListener extends OnClickEffectiveListener {
	final HelpMsgListener helpMsgListener;

	static {
		fixHelper.fixfunc(new int[]{9413, 1});
	}

	HelpClickListener(HelpMsgListener helpMsgListener){
		this.helpMsgListener = helpMsgListener;
	}

	/**
	 * The base listener decides which clicks count as effective.
	 */
	@Override
	public void onClickEffective(View view) {
		view.setVisibility(View.GONE);
		MenuRequestManager.getHelpMsg(helpMsgListener.helpActivity, helpMsgListener);
	}
}
