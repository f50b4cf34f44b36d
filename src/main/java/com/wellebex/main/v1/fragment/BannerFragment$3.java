package com.wellebex.main.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.main.v1.adapter.BannerPagerAdatper;
import com.wellebex.main.v1.entity.db.BannerItemDB;

/**
 * Click callback for banner pages; receives the BannerItemDB of the page that was tapped.
 */
class BannerFragment$3 implements
		BannerPagerAdatper.OnItemClickListener {

	static {
		fixHelper.fixfunc(new int[]{2918, 1});
	}

	BannerFragment$3(BannerFragment fragment) {
		bannerFragment = fragment;
	}

	final BannerFragment bannerFragment;

	@Override
	public native void OnItemClick(BannerItemDB item);
}
