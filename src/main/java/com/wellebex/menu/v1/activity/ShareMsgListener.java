/*
 * Handles the share-content response for a ShareActivity. A non-null response on a live activity
 * is handed to doSuccessEvent, and then the invitation code is requested. A failure shows the
 * activity's share-failure toast.
 */
package com.wellebex.menu.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.MenuRequestManager;
import com.wellebex.netbus.v1.response.menu.MenuShareRes;

import java.util.List;

/**
 * 分享消息
 */
class ShareMsgListener implements IHttpRequestListener<MenuShareRes> {

	final ShareActivity shareActivity;

	static {
		fixHelper.fixfunc(new int[]{3349, 3350, 3351});
	}

	ShareMsgListener(ShareActivity shareActivity){
		this.shareActivity = shareActivity;
	}
	public void onSuccess(MenuShareRes menuShareRes, List<MenuShareRes> menuShareResList, String msg) {
		if (menuShareRes == null || shareActivity.isFinishing()) {
			return;
		}
		ShareActivity.access$0(shareActivity, menuShareRes);
		// Sent only after share content succeeded, so a failed or ignored share response never
		// requests the code.
		MenuRequestManager.getInvitationCode(shareActivity, new InvitationCodeListener(this));
	}
	@Override
	public void onFail(String code, String msg) {
		ShareActivity.access$1(shareActivity);
	}
}
