package com.wellebex.menu.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.menu.MenuShareRes;

import java.util.List;

/**
 * 分享消息
 */
class ShareMsgListener implements IHttpRequestListener {

	/**
	 * Owning activity; the final field keeps it fixed for the listener's lifetime.
	 */
	final ShareActivity shareActivity;

	static {
		fixHelper.fixfunc(new int[]{3349, 3350, 3351});
	}

	ShareMsgListener(ShareActivity shareActivity){
		this.shareActivity = shareActivity;
	}
	/**
	 * Typed overload; the Object-typed override below is what the request interface invokes.
	 */
	public native void onSuccess(MenuShareRes menuShareRes, List<MenuShareRes> menuShareResList, String arg2);
	@Override
	public native void onFail(String arg0, String arg1);
	@Override
	public native void onSuccess(Object arg0, List arg1, String arg2);
}
