/*
 * Creates a CallPhoneListViewHolder for every row of the phone list; neither the position nor the
 * stored listener reference changes the result.
 */
package com.wellebex.main.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.wigdet.viewholder.CallPhoneListViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.menu.CallPhoneMsgRes;

class MenuFragment$2$1 implements ViewHolderCreator<CallPhoneMsgRes>{
	
	static {
		fixHelper.fixfunc(new int[]{9483, 1});
	}
	
	MenuFragment$2$1(MenuFragment$2 menuFragment$2){this.listener = menuFragment$2;}
	final MenuFragment$2 listener;

	@Override
	public ViewHolderBase<CallPhoneMsgRes> createViewHolder(int position) {
		return new CallPhoneListViewHolder();
	}
}
