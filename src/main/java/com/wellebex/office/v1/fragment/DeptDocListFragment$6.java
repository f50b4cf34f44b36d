/*
 * Supplies the schedule list adapter with row holders. Each holder is built with the fragment's
 * host activity, and the row position passed in is not used.
 */
package com.wellebex.office.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.office.v1.viewholder.DeptDocListViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.hos.HosGeneralSchListRes;

class DeptDocListFragment$6  implements ViewHolderCreator<HosGeneralSchListRes>{
	
	final DeptDocListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{9237, 1});
	}

	DeptDocListFragment$6(DeptDocListFragment fragment)
	{
	 super();
	 this.fragment = fragment;
	}

	@Override
	public ViewHolderBase<HosGeneralSchListRes> createViewHolder(int positon) {
		return new DeptDocListViewHolder(DeptDocListFragment.access$19(fragment));
	}
}
