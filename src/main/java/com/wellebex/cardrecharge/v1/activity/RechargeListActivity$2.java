/*
 * Supplies the list adapter with row holders for recharge records. Every position gets a new
 * MyRecListViewHolder, so the position argument plays no part in the choice.
 */
package com.wellebex.cardrecharge.v1.activity;

import com.ali.fixHelper;
import com.wellebex.cardrecharge.v1.viewholder.MyRecListViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.recharge.RechargeListRes;

class RechargeListActivity$2 implements ViewHolderCreator<RechargeListRes> {
	final RechargeListActivity this$0;
	
	static {
		fixHelper.fixfunc(new int[]{22, 1});
	}
	
	RechargeListActivity$2(RechargeListActivity activity) {
		this$0 = activity;
	}
	
	@Override
	public ViewHolderBase<RechargeListRes> createViewHolder(final int position) {
		return new MyRecListViewHolder();
	}
}
