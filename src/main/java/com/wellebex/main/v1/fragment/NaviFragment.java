package com.wellebex.main.v1.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.main.v1.entity.db.NaviItemDB;
import com.wellebex.main.v1.listener.NaviItemOnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Navigation grid fragment; it is also told when a refresh starts and ends.
 */
public class NaviFragment extends WellebexBaseFragment implements NaviItemOnRefreshListener {

	@InjectView
	private LinearLayout mainNaviGroup;
	@InjectView
	private LinearLayout mainRegLayout;
	@InjectView
	private View mainRegBtn;
	@InjectView
	private ImageView regPicIv;

	/**
	 * Stays null until extra items are supplied.
	 */
	private ArrayList<NaviItemDB> extraNaviItems = null;
	/**
	 * Reuses ImageViews across rebuilds of the navigation group.
	 */
	private List<ImageView> naviItemCache = new LinkedList<ImageView>();

	private NaviItemOnRefreshListener naviItemOnRefreshListener;

	// 加载 native 方法实现
	static {
		fixHelper.fixfunc(new int[]{9464, 9465, 9466, 9467});
	}

	@Override
	protected native int getLayoutId();

	@Override
	protected native void initLayout();

	@Override
	public native void onRefreshStart();

	@Override
	public native void onRefreshEnd();

}
