/*
 * First-run guide: initLayout makes one CENTER_CROP ImageView per drawable in the
 * wellebex_welcome_pages array, pages them with WelcomePagerAdapter, links the dot indicator and
 * records the page count in wholeSize. The page listener compares each selected position with that
 * count to show or hide the enter button. Tapping the button opens the v2 MainActivity and closes
 * this screen.
 */
package com.wellebex.main.v1.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.main.v1.adapter.WelcomePagerAdapter;
import com.wellebex.ui.indicator.CirclePageIndicator;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends WellebexBaseActivity {

	@InjectView
	private JazzyViewPager welcomeViewPager;
	@InjectView
	private CirclePageIndicator welcomeViewIndicator;
	@InjectView
	private View welcomeBtnSkip;

	/**
	 * Page count, which the page listener uses to find the last index; it is 0 until initLayout
	 * runs.
	 */
	private int wholeSize = 0;

	// 下列 native 方法由 fixHelper 在运行时注册实现
	static {
		fixHelper.fixfunc(new int[] { 4058, 4059 });
	}

	static View access$1(WelcomeActivity activity) {
		return activity.welcomeBtnSkip;
	}

	static int access$0(WelcomeActivity activity) {
		return activity.wholeSize;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_welcome;
	}

	/**
	 * 引导图取自 wellebex_welcome_pages，翻到最后一页才显示进入按钮
	 */
	@Override
	protected void initLayout() {
		List<View> views = new ArrayList<View>();
		TypedArray pages = getResources().obtainTypedArray(R.array.wellebex_welcome_pages);
		for (int i = 0; i < pages.length(); i++) {
			ImageView page = new ImageView(this);
			page.setScaleType(ImageView.ScaleType.CENTER_CROP);
			page.setImageResource(pages.getResourceId(i, 0));
			views.add(page);
		}
		// The TypedArray must be recycled after use; the resource ids have already been set on the
		// views.
		pages.recycle();
		wholeSize = views.size();
		welcomeViewPager.setAdapter(new WelcomePagerAdapter(views));
		welcomeViewIndicator.setViewPager(welcomeViewPager);
		welcomeViewPager.addOnPageChangeListener(pageChanerListener);
		welcomeBtnSkip.setOnClickListener(openMainBtnClickListener);
		// With zero or one page, onPageSelected may never fire for a last page, so the button is
		// shown at once; otherwise it starts hidden.
		welcomeBtnSkip.setVisibility(wholeSize <= 1 ? View.VISIBLE : View.GONE);
	}

	ViewPager.OnPageChangeListener pageChanerListener = new ViewPager.OnPageChangeListener() {

		static {
			fixHelper.fixfunc(new int[] { 1745, 1746, 1747 });
		}

		@Override
		public void onPageSelected(int position) {
			// Example: with 4 pages, the button shows only at position 3 and hides again when the
			// user swipes back.
			access$1(WelcomeActivity.this).setVisibility(position == access$0(WelcomeActivity.this) - 1
					? View.VISIBLE : View.GONE);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// 只关心选中哪一页
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// 只关心选中哪一页
		}
	};

	OnClickEffectiveListener openMainBtnClickListener = new OnClickEffectiveListener() {

		static {
			fixHelper.fixfunc(new int[] { 1826, 1 });
		}

		@Override
		public void onClickEffective(View v) {
			// This neither checks nor sets the welcome flag; SplashActivity sets it before it
			// opens this screen.
			startActivity(new Intent(WelcomeActivity.this, com.wellebex.main.v2.activity.MainActivity.class));
			finish();
		}
	};
}
