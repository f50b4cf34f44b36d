package com.wellebex.iguide.v1.activity;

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

	/**
	 * Tab selected when the pager is first shown.
	 */
	private static final int INIT_POSITION = 0;

	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private PagerSlidingTabStrip iguideTabIndicator;
	@InjectView
	private JazzyViewPager iguideViewPager;
	/**
	 * tabFragments and tabTitles are parallel arrays: index i names the fragment class and title
	 * of tab i, so both must have the same length.
	 */
	private String[] tabFragments;
	private String[] tabTitles;

	// Registers the native method bodies with the hotfix runtime
	static {
		// Six ids match the six native methods of this activity.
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

	/**
	 * The adapter builds each tab from its class name through this bridge.
	 */
	static Fragment access$1(IguideActivity activity, String className) {
		return activity.getFragment(className);
	}

	private native Fragment getFragment(String className);

	/**
	 * Returns false when the tab arrays cannot be filled, in which case the pager should not be
	 * set up.
	 */
	private native boolean initTabDatas();

	private native void initViewPager();

	@Override
	protected native int getLayoutId();

	@Override
	protected native void initLayout();

	/**
	 * sex is forwarded with the chosen body part so the next screen can filter by it.
	 */
	@Override
	public native void selectBodyPart(long bodyPartId, String bodyPartName, int sex);

	/**
	 * Fragment pager adapter whose count and titles come from the parallel tab arrays of the
	 * activity.
	 */
	class IguideFragmentAdapter extends FragmentPagerAdapter {
		static {
			// Six ids match the six native overrides below.
			fixHelper.fixfunc(new int[]{954, 955, 956, 957, 958, 959});
		}

		public IguideFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public native void destroyItem(ViewGroup container, int position, Object object);

		@Override
		public native int getCount();

		@Override
		public native Fragment getItem(int position);

		@Override
		public native CharSequence getPageTitle(int position);

		@Override
		public native Object instantiateItem(ViewGroup container, int position);

		@Override
		public native boolean isViewFromObject(View view, Object object);
	}
}
