/*
 * Handles taps on a banner page by opening the banner web screen with the tapped item's title, URL
 * and id.
 */
package com.wellebex.main.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.article.v1.activity.BannerAdvertActvity;
import com.wellebex.article.v1.activity.base.ArticleDetailActivity;
import com.wellebex.main.v1.adapter.BannerPagerAdatper;
import com.wellebex.main.v1.entity.db.BannerItemDB;
import com.wellebex.main.v1.listener.NaviItemOnClickListener;

class BannerFragment$3 implements
		BannerPagerAdatper.OnItemClickListener {

	static {
		fixHelper.fixfunc(new int[]{2918, 1});
	}

	BannerFragment$3(BannerFragment fragment) {
		bannerFragment = fragment;
	}

	final BannerFragment bannerFragment;

	/**
	 * The activity is reached through the fragment's parent, and the title and URL keys are the
	 * ones NaviItemOnClickListener defines, so the banner screen reads the same extras as
	 * navigation links.
	 */
	@Override
	public void OnItemClick(BannerItemDB item) {
		// 打开轮播图的网页
		BannerFragment.access$8(bannerFragment).openNewActivity(BannerAdvertActvity.class, new BaseJSONObject()
				.put(NaviItemOnClickListener.EXTRA_TITLE, item.getTitle()).put(NaviItemOnClickListener.EXTRA_URL, item.getUrl())
				.put(ArticleDetailActivity.EXTRA_ARTICLE_ID, item.getId()));
	}
}
