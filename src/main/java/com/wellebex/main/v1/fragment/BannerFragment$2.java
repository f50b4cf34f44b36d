/*
 * Receives the banner list response for BannerFragment and, when there is data, hands the banners
 * to the fragment for display.
 */
package com.wellebex.main.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.main.v1.entity.db.BannerItemDB;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.main.BannerInfoRes;

import java.util.ArrayList;
import java.util.List;

class  BannerFragment$2 implements IHttpRequestListener<BannerInfoRes>{
	
	static {
		fixHelper.fixfunc(new int[]{2871, 2872, 2873});
	}
	
	BannerFragment$2(BannerFragment bannerFragment){this.bannerFragment = bannerFragment;}
	final BannerFragment bannerFragment;

	// 失败时保留默认图
	@Override
	public void onFail(String errorCode, String msg) {
	}
	
	public void onSuccess(BannerInfoRes res, List<BannerInfoRes> bannerResList, String msg) {
		// An empty list or a fragment that is no longer attached ends here, so the default loading
		// image stays, as it does on failure.
		if (bannerResList == null || bannerResList.isEmpty() || !bannerFragment.isAdded()) {
			return;
		}
		String[] imgUrls = new String[bannerResList.size()];
		List<BannerItemDB> bannerList = new ArrayList<BannerItemDB>();
		// Builds the URL array and the BannerItemDB list in the same order, so index i in both is
		// the same banner; the URL count later sizes the indicator dots.
		for (int i = 0; i < imgUrls.length; i++) {
			imgUrls[i] = bannerResList.get(i).getImg();
			bannerList.add(new BannerItemDB(bannerResList.get(i)));
		}
		BannerFragment.access$7(bannerFragment, imgUrls, bannerList);
	}
}
