package com.wellebex.menu.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.InvitationCodeRes;

import java.util.List;

/**
 * 邀请码监听器
 */
class InvitationCodeListener implements IHttpRequestListener {

	/**
	 * Chains to the share listener, which in turn reaches the activity.
	 */
	final ShareMsgListener shareMsgListener;

	static {
		fixHelper.fixfunc(new int[]{6185, 6186, 6187});
	}

	InvitationCodeListener(ShareMsgListener shareMsgListener){
		this.shareMsgListener = shareMsgListener;
	}

	/**
	 * Typed overload for the invitation-code response; the interface calls the Object-typed form.
	 */
	public native void onSuccess(InvitationCodeRes invitationCodeRes,
								 List<InvitationCodeRes> invitationCodeResList, String arg2);
	@Override
	public native void onFail(String arg0, String arg1);
	/**
	 * Generic callback of the request interface; the list argument may carry several results.
	 */
	@Override
	public native void onSuccess(Object obj, List list, String arg2);
}
