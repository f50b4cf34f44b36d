/*
 * Pager adapter over a fixed list of ready-made views, with each view serving as its own page key;
 * a null list becomes an empty one, giving zero pages.
 */
package com.wellebex.main.v1.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.List;

public class WelcomePagerAdapter extends PagerAdapter {

	private List<View> views = null;

	// 下列 native 方法由 fixHelper 在运行时注册实现
	static {
		fixHelper.fixfunc(new int[] { 4137, 4138, 4139, 4140 });
	}

	public WelcomePagerAdapter(List<View> views) {
		this.views = views;
		if (null == this.views) {
			this.views = new ArrayList<View>();
		}
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position));
		// The same view object is added and returned, so isViewFromObject matches it by identity;
		// since a view has only one parent, each view can fill only one page.
		return views.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}
}
