package com.wellebex.main.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.menu.UpgradeMsgRes;

import java.util.List;

/**
 * Listener for the upgrade check; it keeps the isFront flag from the caller for when the result
 * arrives.
 */
class MenuFragment$3 implements IHttpRequestListener{
	
	static {
		fixHelper.fixfunc(new int[]{3610, 3611, 3612});
	}
	
	MenuFragment$3(MenuFragment menuFragment,boolean isFront){this.menuFragment = menuFragment;this.front = isFront;}
	final MenuFragment menuFragment;
	private final boolean front;

	@Override
	public native void onFail(String errCode, String msg);
	
	public native void onSuccess(UpgradeMsgRes msgRes, List<UpgradeMsgRes> tlist, String msg);

	@Override
	public native void onSuccess(Object msgRes, List tlist, String msg);
}
