/*
 * Fills the menu's phone list when the call phone list request succeeds.
 */
package com.wellebex.main.v1.fragment;

import android.widget.ListView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.menu.CallPhoneMsgRes;

import java.util.List;

class MenuFragment$2 implements IHttpRequestListener<CallPhoneMsgRes>{
	
	static {
		fixHelper.fixfunc(new int[]{3620, 3621, 3622});
	}
	
	MenuFragment$2(MenuFragment menuFragment){this.menuFragment = menuFragment;}
	final MenuFragment menuFragment;


	// 取不到电话时不显示电话列表
	@Override
	public void onFail(String errCode, String msg) {
	}
	
	public void onSuccess(CallPhoneMsgRes res, List<CallPhoneMsgRes> tlist, String msg) {
		// The list is looked up by id when the callback runs; if it cannot be found, the result is
		// dropped.
		ListView phoneList = (ListView) menuFragment.findViewById(R.id.menuPhoneLv);
		if (phoneList == null) {
			return;
		}
		// The adapter is created and attached only on the first success; later responses reuse it
		// and just replace its items.
		if (MenuFragment.access$1(menuFragment) == null) {
			MenuFragment.access$2(menuFragment, new ListViewDataAdapter<CallPhoneMsgRes>(new MenuFragment$2$1(this)));
			phoneList.setAdapter(MenuFragment.access$1(menuFragment));
		}
		MenuFragment.access$1(menuFragment).setItemList(tlist);
	}
}
