/*
 * Shows an auto-scrolling banner carousel with one indicator dot per banner. initLayout wraps
 * BannerPagerAdatper in an infinite-loop pager adapter, shows one default loading image, then
 * requests the banner list. The BannerFragment$2 callback feeds the results back through
 * initBanner, which replaces the adapter data and rebuilds the dots. Page changes move the
 * highlighted dot, and a weakly held handler starts the loop on resume while onPause stops it. The
 * callback classes reach private fields through the static access methods.
 */
package com.wellebex.main.v1.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.main.v1.adapter.BannerPagerAdatper;
import com.wellebex.main.v1.entity.db.BannerItemDB;
import com.wellebex.netbus.v1.request.MenuRequestManager;
import com.wellebex.ui.loopviewpager.InfiniteLoopViewPager;
import com.wellebex.ui.loopviewpager.InfiniteLoopViewPagerAdapter;
import com.wellebex.ui.loopviewpager.LoopPagerObject;
import com.wellebex.ui.loopviewpager.MyViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BannerFragment extends WellebexBaseFragment {

	@InjectView
	private InfiniteLoopViewPager bannerViewPager;
	@InjectView
	private LinearLayout bannerIndicator;
	private LoopPagerObject loopPagerObject;
	private BannerPagerAdatper bannerPagerAdapter;
	private InfiniteLoopViewPagerAdapter pagerAdapter;
	private ImageView[] mIndicatorImages;
	/**
	 * Static, so the interval read from resources in initLayout is shared by every instance and
	 * can be read by MyHandler without a fragment reference.
	 */
	private static int bannerInterval;
	/**
	 * Real banner index, starting at 0, of the visible page, not the raw pager position.
	 */
	private int mCurrentPosition = 0;

	// 加载 native 方法实现
	static {
		fixHelper.fixfunc(new int[]{4649, 4650, 4651, 4652, 4653, 4654, 4655, 4656, 4657});
	}

	// 供外部回调类访问的方法
	static WellebexBaseActivity access$8(BannerFragment fragment) {
		return fragment.mParent;
	}

	static InfiniteLoopViewPager access$4(BannerFragment fragment) {
		return fragment.bannerViewPager;
	}

	static int access$6() {
		return bannerInterval;
	}

	static ImageView[] access$0(BannerFragment fragment) {
		return fragment.mIndicatorImages;
	}

	static LoopPagerObject access$5(BannerFragment fragment) {
		return fragment.loopPagerObject;
	}

	static void access$1(BannerFragment fragment, int position) {
		fragment.mCurrentPosition = position;
	}

	static int access$2(BannerFragment fragment) {
		return fragment.mCurrentPosition;
	}

	static void access$7(BannerFragment fragment, String[] imgUrls, List bannerList) {
		fragment.initBanner(imgUrls, bannerList);
	}

	static void access$3(BannerFragment fragment, int index) {
		fragment.setBannerIndicator(index);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_fragment_banner;
	}

	@Override
	protected void initLayout() {
		bannerInterval = getResources().getInteger(R.integer.wellebex_main_banner_interval);
		// MyHandler and onPause use this object; handleMessage checks it for null, so a start
		// message handled before this assignment does nothing.
		loopPagerObject = new LoopPagerObject(bannerViewPager);
		bannerViewPager.addOnPageChangeListener(bannerChangedListener);
		bannerPagerAdapter = new BannerPagerAdatper();
		bannerPagerAdapter.setItemClickListener(new BannerFragment$3(this));
		// The pager gets the looping wrapper, while bannerPagerAdapter keeps the real items and is
		// the adapter whose count onPageSelected uses.
		pagerAdapter = new InfiniteLoopViewPagerAdapter(bannerPagerAdapter);
		bannerViewPager.setAdapter(pagerAdapter);
		// 轮播图取到之前显示默认图
		List<Integer> defaultIds = new ArrayList<Integer>();
		defaultIds.add(R.drawable.wellebex_app_big_image_loading);
		// Only ids are passed, so banner infos are untouched; mIndicatorImages stays null until
		// banners arrive, so no dots exist yet.
		initBannerAdapter(defaultIds, null);
		MenuRequestManager.getBannerList(mParent, new BannerFragment$2(this));
	}

	private void initBanner(String[] imgUrls, List<BannerItemDB> bannerList) {
		// Null ids mean only refreshInfos runs; the dot count comes from the URL array, which
		// BannerFragment$2 built with the same length as bannerList.
		initBannerAdapter(null, bannerList);
		initIndicator(imgUrls.length);
	}

	/**
	 * Either list may be null; each non-null list goes to its own adapter refresh method, and both
	 * may be given in one call.
	 */
	private void initBannerAdapter(List<Integer> pictureId, List<BannerItemDB> bannerList) {
		if (pictureId != null) {
			bannerPagerAdapter.refreshIds(pictureId);
		}
		if (bannerList != null) {
			bannerPagerAdapter.refreshInfos(bannerList);
		}
	}

	/**
	 * Rebuilds the dots from scratch, so a second response leaves no old dots behind; with count 0
	 * the array is empty and the container is hidden.
	 */
	private void initIndicator(int count) {
		bannerIndicator.removeAllViews();
		mIndicatorImages = new ImageView[count];
		int padding = getResources().getDimensionPixelSize(R.dimen.wellebex_main_banner_dot_padding);
		for (int i = 0; i < count; i++) {
			mIndicatorImages[i] = new ImageView(mParent);
			mIndicatorImages[i].setPadding(padding, padding, padding, padding);
			bannerIndicator.addView(mIndicatorImages[i]);
		}
		// 只有一张时不显示指示点
		bannerIndicator.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
		// Highlights the first dot so the dots match a fresh pager start.
		setBannerIndicator(0);
	}

	/**
	 * 设置指示点当前状态
	 * 
	 * @param index
	 */
	private void setBannerIndicator(int index) {
		// The loop condition guards the null array that exists before any banners arrive; an index
		// outside the range leaves every dot off.
		for (int i = 0; mIndicatorImages != null && i < mIndicatorImages.length; i++) {
			mIndicatorImages[i].setImageResource(i == index ? R.drawable.wellebex_main_banner_dot_on
					: R.drawable.wellebex_main_banner_dot);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Message 0 is handled by MyHandler, which starts the loop; going through the handler lets
		// onPause cancel a start that has not run yet.
		mHandler.sendEmptyMessage(0);
	}

	@Override
	public void onPause() {
		// Drops a pending start and stops the running loop so the carousel does not scroll while
		// the fragment is paused.
		mHandler.removeMessages(0);
		loopPagerObject.stopLoop();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// A null token removes every pending message and callback, so nothing reaches the fragment
		// after it is destroyed.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	MyViewPager.OnPageChangeListener bannerChangedListener = new MyViewPager.OnPageChangeListener() {

		static {
			fixHelper.fixfunc(new int[]{2858, 2859, 2860});
		}

		@Override
		public void onPageSelected(int position) {
			int count = bannerPagerAdapter.getCount();
			if (count > 0) {
				// Maps the raw pager position to a real banner index: with 3 banners, position 7
				// gives 7 % 3 = 1, the second dot. A zero count skips the update and avoids
				// division by zero.
				mCurrentPosition = position % count;
				setBannerIndicator(mCurrentPosition);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};

	Handler mHandler = new MyHandler(this);

	static class MyHandler extends Handler {
		/**
		 * Holds the fragment weakly so queued messages do not keep a destroyed fragment in memory;
		 * a cleared reference makes handleMessage do nothing.
		 */
		WeakReference<BannerFragment> mFragmentReference;

		static {
			fixHelper.fixfunc(new int[]{9286, 1});
		}

		MyHandler(BannerFragment fragment) {
			mFragmentReference = new WeakReference<BannerFragment>(fragment);
		}

		@Override
		public void handleMessage(Message msg) {
			// 界面可见时开始自动轮播
			BannerFragment fragment = mFragmentReference.get();
			if (fragment != null && access$5(fragment) != null) {
				access$5(fragment).startLoop(access$6());
			}
		}
	}
}
