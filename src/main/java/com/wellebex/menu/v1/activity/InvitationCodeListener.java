/*
 * Handles the invitation-code request that ShareMsgListener sends only after share content has
 * arrived. A non-null result on a live ShareActivity fills in the code text and reveals its label.
 * A failure shows the server's message in a short toast.
 */
package com.wellebex.menu.v1.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.InvitationCodeRes;

import java.util.List;

/**
 * 邀请码监听器
 */
class InvitationCodeListener implements IHttpRequestListener<InvitationCodeRes> {

	final ShareMsgListener shareMsgListener;

	static {
		fixHelper.fixfunc(new int[]{6185, 6186, 6187});
	}

	InvitationCodeListener(ShareMsgListener shareMsgListener){
		this.shareMsgListener = shareMsgListener;
	}

	public void onSuccess(InvitationCodeRes invitationCodeRes,
								 List<InvitationCodeRes> invitationCodeResList, String msg) {
		// A null result or a finishing activity leaves the code text and label as they were.
		if (invitationCodeRes == null || shareMsgListener.shareActivity.isFinishing()) {
			return;
		}
		// 显示邀请码及其标题
		ShareActivity activity = shareMsgListener.shareActivity;
		((TextView) activity.findViewById(R.id.shareInviteCode)).setText(invitationCodeRes.getInvitedCode());
		activity.findViewById(R.id.shareInviteLabel).setVisibility(View.VISIBLE);
	}
	@Override
	public void onFail(String code, String msg) {
		Toast.makeText(shareMsgListener.shareActivity, msg, Toast.LENGTH_SHORT).show();
	}
}
