/*
 * Screen that lists extra navigation items passed in under NaviItemOnClickListener's keys.
 * initBundle reads the item list and the title. initLayout sets up the toolbar with a back button,
 * then either adds a row per item or finishes when there is nothing to show. Each row's image is
 * loaded by ImageLoader, and its click goes through NaviItemOnClickListener with the item's app
 * code, link type, link and title.
 */
package com.wellebex.main.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.main.v1.entity.db.NaviItemDB;
import com.wellebex.main.v1.listener.NaviItemOnClickListener;

import java.util.ArrayList;

public class ModuleMoreActivity extends WellebexBaseActivity {
	private ArrayList<NaviItemDB> extraNaviItems = null;
	private String title;
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private LinearLayout moreNaviGroup;// 其他应用列表

	@Override
	protected int getLayoutId() {

		return R.layout.wellebex_activity_module_more;
	}

	@Override
	protected void initBundle(Bundle intent) {
		if (intent != null) {
			extraNaviItems = intent.getParcelableArrayList(NaviItemOnClickListener.EXTRA_NAVI_ITEMS);
			title = intent.getString(NaviItemOnClickListener.EXTRA_TITLE);
		}
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		setTitle(title);
		wellebexToolBar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
		wellebexToolBar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// A missing or empty list closes the screen at once instead of showing an empty one.
		if (getInitData()) {
			initViewData();
		} else {
			finish();
		}
	}

	private boolean getInitData() {

		return extraNaviItems != null && !extraNaviItems.isEmpty();
	}

	private void initViewData() {
		// 每项一行：图标、名称，点击同首页导航
		for (NaviItemDB item : extraNaviItems) {
			// Inflated with the group as parent but not attached, so the row gets the group's
			// layout params and is added explicitly below.
			View row = getLayoutInflater().inflate(R.layout.wellebex_item_main_module_more, moreNaviGroup, false);
			ImageLoader.getInstance().displayImage(item.getImg(), (ImageView) row.findViewById(R.id.moreNaviIv));
			((TextView) row.findViewById(R.id.moreNaviTv)).setText(item.getTitle());
			row.setOnClickListener(new NaviItemOnClickListener(this, item.getAppCode(), item.getLinkType(),
					item.getLink(), item.getTitle()));
			moreNaviGroup.addView(row);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Writes the list and title under the same keys initBundle reads.
		outState.putParcelableArrayList(NaviItemOnClickListener.EXTRA_NAVI_ITEMS, extraNaviItems);
		outState.putString(NaviItemOnClickListener.EXTRA_TITLE, title);
	}
}
