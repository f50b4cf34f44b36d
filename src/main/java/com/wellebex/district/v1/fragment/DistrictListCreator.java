/*
 * Supplies the district list adapter with row holders: each call returns a new
 * DistrictListViewHolder, which inflates and fills one row.
 */
package com.wellebex.district.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.district.v1.viewholder.DistrictListViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.hos.HosAreaListRes;

/**  
 * @Title DistrictListCreator.java 
 */
class DistrictListCreator implements ViewHolderCreator<HosAreaListRes> {

	final DistrictListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{9860, 1});
	}

	/**
	 * Creates a new instance of DistrictListCreator.
	 *
	 * @param districtListFragment
	 */
	DistrictListCreator(DistrictListFragment districtListFragment) {
		this.fragment = districtListFragment;
	}

	/**
	 * 
	 * @param position
	 * @return
	 * @see com.wellebex.core.adapter.ViewHolderCreator#createViewHolder(int)
	 */
	@Override
	public ViewHolderBase<HosAreaListRes> createViewHolder(int position) {
		// Neither the position nor the stored fragment is read here, so every row gets the same
		// holder type.
		return new DistrictListViewHolder();
	}

}
