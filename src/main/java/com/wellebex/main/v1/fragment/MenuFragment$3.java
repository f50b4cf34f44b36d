/*
 * Handles the upgrade check response. The front flag marks a check the user started; such checks
 * show notices that an automatic check keeps silent.
 */
package com.wellebex.main.v1.fragment;

import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.menu.UpgradeMsgRes;

import java.util.List;

class MenuFragment$3 implements IHttpRequestListener<UpgradeMsgRes>{
	
	static {
		fixHelper.fixfunc(new int[]{3610, 3611, 3612});
	}
	
	MenuFragment$3(MenuFragment menuFragment,boolean isFront){this.menuFragment = menuFragment;this.front = isFront;}
	final MenuFragment menuFragment;
	private final boolean front;

	// 自动检查失败时不提示
	@Override
	public void onFail(String errCode, String msg) {
		if (front && menuFragment.isAdded()) {
			Toast.makeText(MenuFragment.access$0(menuFragment), msg, Toast.LENGTH_SHORT).show();
		}
	}
	
	public void onSuccess(UpgradeMsgRes msgRes, List<UpgradeMsgRes> tlist, String msg) {
		// A detached fragment or a missing body ends the callback with no dialog or notice.
		if (!menuFragment.isAdded() || msgRes == null) {
			return;
		}
		// Any update type other than 0 counts as an update. While isDialogShow is true no second
		// dialog opens, for example when a resume check returns while the first dialog is still
		// up.
		if (!NO_UPDATE.equals(msgRes.getUpdateType())) {
			if (!MenuFragment.access$3(menuFragment)) {
				MenuFragment.access$5(menuFragment, msgRes);
			}
		} else if (front) {
			Toast.makeText(MenuFragment.access$0(menuFragment), R.string.wellebex_main_menu_newest, Toast.LENGTH_SHORT).show();
		}
	}

	private static final String NO_UPDATE = "0";
}
