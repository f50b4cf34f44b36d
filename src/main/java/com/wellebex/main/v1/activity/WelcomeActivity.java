package com.wellebex.main.v1.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.ui.indicator.CirclePageIndicator;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;

public class WelcomeActivity extends WellebexBaseActivity {

	@InjectView
	private JazzyViewPager welcomeViewPager;
	@InjectView
	private CirclePageIndicator welcomeViewIndicator;
	@InjectView
	private View welcomeBtnSkip;

	private int wholeSize = 0;

	// 下列 native 方法由 fixHelper 在运行时注册实现
	static {
		// Runs at class initialisation, before any native method here; the anonymous listeners
		// below register their own methods in their own blocks.
		fixHelper.fixfunc(new int[] { 4058, 4059 });
	}

	static View access$1(WelcomeActivity activity) {
		return activity.welcomeBtnSkip;
	}

	/**
	 * wholeSize starts at 0 and the nested listeners read it through this accessor.
	 */
	static int access$0(WelcomeActivity activity) {
		return activity.wholeSize;
	}

	@Override
	protected native int getLayoutId();

	@Override
	protected native void initLayout();

	/**
	 * Field initialisers run during construction, so both listeners exist before initLayout can
	 * attach them.
	 */
	ViewPager.OnPageChangeListener pageChanerListener = new ViewPager.OnPageChangeListener() {

		static {
			fixHelper.fixfunc(new int[] { 1745, 1746, 1747 });
		}

		@Override
		public native void onPageSelected(int position);

		@Override
		public native void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		@Override
		public native void onPageScrollStateChanged(int state);
	};

	OnClickEffectiveListener openMainBtnClickListener = new OnClickEffectiveListener() {

		static {
			fixHelper.fixfunc(new int[] { 1826, 1 });
		}

		@Override
		public native void onClickEffective(View v);
	};
}
