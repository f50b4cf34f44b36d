/*
 * Supplies the view holder for each doctor cell, sharing one set of avatar image options across
 * all of them.
 */
package com.wellebex.main.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.main.v1.entity.db.DoctorItemDB;
import com.wellebex.main.v1.viewholder.HosDocListViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

class HosDocFragment$3 implements ViewHolderCreator<DoctorItemDB>{
	
	static {
		fixHelper.fixfunc(new int[]{2817, 1});
	}
	
	HosDocFragment$3(HosDocFragment hosDocFragment,DisplayImageOptions displayImageOptions){this.hosDocFragment = hosDocFragment;this.options = displayImageOptions;}
    private final DisplayImageOptions options;
	final HosDocFragment hosDocFragment;

	@Override
	public ViewHolderBase<DoctorItemDB> createViewHolder(int position) {
		// The adapter's count is read at the moment each holder is made, so a holder gets the item
		// count at its creation; the position argument is not used.
		return new HosDocListViewHolder(options, HosDocFragment.access$0(hosDocFragment).getCount());
	}
}
