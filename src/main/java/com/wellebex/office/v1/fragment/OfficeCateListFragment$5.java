/*
 * Creates a row holder for each office row in the child list. The row position is not used, and
 * the holder is built without the fragment.
 */
package com.wellebex.office.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.office.v1.viewholder.OffCateChildListViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.hos.HosOffListRes;

class OfficeCateListFragment$5 implements
		ViewHolderCreator<HosOffListRes> {
	final OfficeCateListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{891, 1});
	}

	OfficeCateListFragment$5(OfficeCateListFragment fragment)
	{
	 this.fragment = fragment;
	}
	
	@Override
	public ViewHolderBase<HosOffListRes> createViewHolder(int positon) {
		return new OffCateChildListViewHolder();
	}
}
