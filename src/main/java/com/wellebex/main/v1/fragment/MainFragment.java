package com.wellebex.main.v1.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.main.v1.listener.NaviItemOnRefreshListener;

/**
 * Hosts child fragments under one swipe-refresh layout, and also receives the start and end of
 * navigation-item refreshes.
 */
public class MainFragment extends WellebexBaseFragment implements SwipeRefreshLayout.OnRefreshListener, NaviItemOnRefreshListener {

	@InjectView
	private LinearLayout wellebexWholeView;
	@InjectView
	private SwipeRefreshLayout mainSwipeRefreshView;
	@InjectView
	private View mainDivideSpace;

	private FragmentManager fragmentManager;
	private NaviItemOnRefreshListener naviItemOnRefreshListener;

	// 加载 native 方法实现
	static {
		fixHelper.fixfunc(new int[]{3737, 3738, 3739, 3740, 3741, 3742, 3743});
	}

	// 供外部回调类访问的方法
	static SwipeRefreshLayout access$0(MainFragment fragment) {
		return fragment.mainSwipeRefreshView;
	}

	@Override
	protected native int getLayoutId();

	@Override
	protected native void initLayout();

	/**
	 * Two overloads: one selects by id and flag, the other places a given Fragment under a key.
	 */
	private native void switchFragment(int id, int flag);

	private native void switchFragment(int key, Fragment fragment);

	@Override
	public native void onRefresh();

	@Override
	public native void onRefreshStart();

	@Override
	public native void onRefreshEnd();

}
