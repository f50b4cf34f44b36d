package com.wellebex.menu.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.menu.HelpMsgRes;

import java.util.List;

/**
 * 帮助信息监听器
 */
class HelpMsgListener implements IHttpRequestListener {

	/**
	 * Back-reference to the owning activity, so results reach the screen that sent the request.
	 */
	final HelpActivity helpActivity;

	static {
		fixHelper.fixfunc(new int[]{1307, 1308, 1309});
	}

	HelpMsgListener(HelpActivity helpActivity){
		this.helpActivity = helpActivity;
	}

	/**
	 * Typed overload; the Object-typed override below is the one the request interface calls.
	 */
	public native void onSuccess(HelpMsgRes arg0, List<HelpMsgRes> arg1, String arg2);
	@Override
	public native void onFail(String arg0, String arg1);
	/**
	 * Generic entry point of the request interface; its body is native.
	 */
	@Override
	public native void onSuccess(Object arg0, List arg1, String arg2);
}
