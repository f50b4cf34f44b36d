package com.wellebex.main.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.main.v1.entity.db.NaviItemDB;

import java.util.ArrayList;

/**
 * Screen that lists the extra navigation items in moreNaviGroup under a toolbar title.
 */
public class ModuleMoreActivity extends WellebexBaseActivity {
	/**
	 * Null until the items are read, so it must be checked before it is used.
	 */
	private ArrayList<NaviItemDB> extraNaviItems = null;
	private String title;
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private LinearLayout moreNaviGroup;// 其他应用列表

	@Override
	protected int getLayoutId() {

		return 0;
	}

	@Override
	protected void initBundle(Bundle intent) {

	}

	@Override
	protected void initLayout() {

	}

	/**
	 * Returns false here, which callers must take as having no data.
	 */
	private boolean getInitData() {

		return  false;
	}

	private void initViewData() {

	}

	/**
	 * Does not call super, so the framework's view state is not saved into outState.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {


	}
}
