/*
 * Hosts the visual guide as swipeable tabs. Fragment class names and titles come from two string
 * arrays, and the pager is set up only when both arrays are non-empty and the same length.
 * IguideFragmentAdapter creates each tab from its class name and passes the tab position as an
 * argument. Selecting a page updates the pager and posts an IguideTabInitEvent. selectBodyPart
 * opens SelfCheckActivity with a body part's id, name and sex.
 */
package com.wellebex.iguide.v1.activity;

import com.wellebex.R;
import android.os.Bundle;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.iguide.v1.listener.IBodyPartSelectListener;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.tabstrip.PagerSlidingTabStrip;

/**
 * Function:视图导诊-容器.
 */
public class IguideActivity extends WellebexBaseActivity implements
		IBodyPartSelectListener {

	private static final int INIT_POSITION = 0;
	/** 页签序号（页签 Fragment 的参数） */
	public static final String EXTRA_TAB_POSITION = "tabPosition";

	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private PagerSlidingTabStrip iguideTabIndicator;
	@InjectView
	private JazzyViewPager iguideViewPager;
	/**
	 * These are parallel arrays: tabFragments[i] is the fragment class for tab i, and tabTitles[i]
	 * is its title.
	 */
	private String[] tabFragments;
	private String[] tabTitles;

	// Registers the native method bodies with the hotfix runtime
	static {
		fixHelper.fixfunc(new int[]{115, 116, 117, 118, 119, 120});
	}

	static JazzyViewPager access$3(IguideActivity activity) {
		return activity.iguideViewPager;
	}

	static String[] access$0(IguideActivity activity) {
		return activity.tabFragments;
	}

	static String[] access$2(IguideActivity activity) {
		return activity.tabTitles;
	}

	static Fragment access$1(IguideActivity activity, String className) {
		return activity.getFragment(className);
	}

	private Fragment getFragment(String className) {
		// Fragment.instantiate creates the fragment by reflection, so each name in
		// iguide_tab_fragments must name a Fragment subclass with a public no-argument
		// constructor.
		return Fragment.instantiate(this, className);
	}

	private boolean initTabDatas() {
		tabFragments = getResources().getStringArray(R.array.iguide_tab_fragments);
		tabTitles = getResources().getStringArray(R.array.iguide_tab_titles);
		// For example, 3 classes and 3 titles gives true, while 3 and 2, or 0 and 0, gives false.
		// On false, initLayout leaves the pager without an adapter.
		return tabFragments.length > 0 && tabFragments.length == tabTitles.length;
	}

	private void initViewPager() {
		iguideViewPager.setAdapter(new IguideFragmentAdapter(getSupportFragmentManager()));
		iguideTabIndicator.setViewPager(iguideViewPager);
		iguideTabIndicator.setOnPageChangeListener(new IguideActivity$1(this));
		// INIT_POSITION is 0, so the first tab is shown first.
		iguideViewPager.setCurrentItem(INIT_POSITION);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_iguide;
	}

	@Override
	protected void initLayout() {
		wellebexToolBar.setTitle(R.string.iguide_title);
		if (initTabDatas()) {
			initViewPager();
		}
	}

	@Override
	public void selectBodyPart(long bodyPartId, String bodyPartName, int sex) {
		Intent intent = new Intent(this, SelfCheckActivity.class);
		intent.putExtra(SelfCheckActivity.EXTRA_BODY_PART_ID, bodyPartId);
		intent.putExtra(SelfCheckActivity.EXTRA_TITLE, bodyPartName);
		intent.putExtra(SelfCheckActivity.EXTRA_SEX, sex);
		startActivity(intent);
	}

	class IguideFragmentAdapter extends FragmentPagerAdapter {
		static {
			fixHelper.fixfunc(new int[]{954, 955, 956, 957, 958, 959});
		}

		public IguideFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
			// Clears the pager's object for this position, undoing the record made in
			// instantiateItem.
			iguideViewPager.setObjectForPosition(null, position);
		}

		@Override
		public int getCount() {
			// The adapter exists only after initTabDatas returned true, so both arrays are set and
			// equal in length here.
			return tabFragments.length;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = getFragment(tabFragments[position]);
			Bundle args = new Bundle();
			// The tab fragment receives its index under EXTRA_TAB_POSITION.
			args.putInt(EXTRA_TAB_POSITION, position);
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabTitles[position];
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Object obj = super.instantiateItem(container, position);
			// The object is recorded with the pager first. The posted notifyDataSetChanged then
			// runs on a later pass of the UI thread, not inside this instantiation.
			iguideViewPager.setObjectForPosition(obj, position);
			iguideViewPager.post(new IguideActivity$IguideFragmentAdapter$1(this));
			return obj;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// A page view belongs to a fragment only when it is that fragment's root view.
			return ((Fragment) object).getView() == view;
		}
	}
}
