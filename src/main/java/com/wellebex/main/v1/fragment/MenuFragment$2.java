package com.wellebex.main.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.menu.CallPhoneMsgRes;

import java.util.List;

/**
 * Listener for the call-phone list request; on success it can install the adapter through
 * access$2.
 */
class MenuFragment$2 implements IHttpRequestListener{
	
	static {
		fixHelper.fixfunc(new int[]{3620, 3621, 3622});
	}
	
	MenuFragment$2(MenuFragment menuFragment){this.menuFragment = menuFragment;}
	final MenuFragment menuFragment;


	@Override
	public native void onFail(String errCode, String msg);
	
	public native void onSuccess(CallPhoneMsgRes res, List<CallPhoneMsgRes> tlist, String msg);

	@Override
	public native void onSuccess(Object res, List tlist, String msg);
}
