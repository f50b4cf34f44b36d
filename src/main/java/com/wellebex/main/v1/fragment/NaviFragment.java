/*
 * Draws the home page navigation grid from locally saved navigation items and reports refresh
 * completion to the parent page. onRefreshStart asks the server for the menu through
 * NaviMenuRequestListener. onRefreshEnd reloads the items from NaviItemCache, rebuilds every view,
 * and then notifies the parent. initLayout calls onRefreshEnd once so cached items appear before
 * any refresh.
 */
package com.wellebex.main.v1.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.R;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.main.v1.config.NaviItemCache;
import com.wellebex.main.v1.entity.db.NaviItemDB;
import com.wellebex.main.v1.listener.NaviItemOnClickListener;
import com.wellebex.main.v1.listener.NaviItemOnRefreshListener;
import com.wellebex.main.v1.listener.NaviMenuRequestListener;
import com.wellebex.netbus.v1.request.MainRequestManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NaviFragment extends WellebexBaseFragment implements NaviItemOnRefreshListener {

	@InjectView
	private LinearLayout mainNaviGroup;
	@InjectView
	private LinearLayout mainRegLayout;
	@InjectView
	private View mainRegBtn;
	@InjectView
	private ImageView regPicIv;

	private ArrayList<NaviItemDB> extraNaviItems = null;
	/**
	 * Image views that may have image loads in flight, kept so each rebuild can cancel those loads
	 * before the views are discarded.
	 */
	private List<ImageView> naviItemCache = new LinkedList<ImageView>();

	/**
	 * Set only when the parent fragment implements the interface; MainFragment does and stops its
	 * spinner when notified.
	 */
	private NaviItemOnRefreshListener naviItemOnRefreshListener;

	// 加载 native 方法实现
	static {
		fixHelper.fixfunc(new int[]{9464, 9465, 9466, 9467});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_fragment_navi_v1;
	}

	@Override
	protected void initLayout() {
		if (getParentFragment() instanceof NaviItemOnRefreshListener) {
			naviItemOnRefreshListener = (NaviItemOnRefreshListener) getParentFragment();
		}
		// Draws cached items right away; this also notifies the parent, which at startup just
		// stops a spinner that is not running.
		onRefreshEnd();
	}

	@Override
	public void onRefreshStart() {
		// This fragment is passed to the listener; the grid itself changes only when onRefreshEnd
		// runs.
		MainRequestManager.getNaviMenuRes(mParent, new NaviMenuRequestListener(mParent, this));
	}

	/**
	 * 按保存的导航重建：第一项为挂号大按钮，其余每行四项
	 */
	@Override
	public void onRefreshEnd() {
		// Drawing is skipped when detached or before views are injected, but the parent is still
		// notified below, so its spinner stops.
		if (isAdded() && mainNaviGroup != null) {
			List<NaviItemDB> items = NaviItemCache.load(mParent);
			// Pending loads are cancelled first so an old image does not land in a view that is
			// being discarded or reused, as regPicIv is.
			for (ImageView icon : naviItemCache) {
				ImageLoader.getInstance().cancelDisplayTask(icon);
			}
			naviItemCache.clear();
			mainNaviGroup.removeAllViews();
			// An empty list hides the registration button and leaves the grid empty.
			mainRegLayout.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
			if (!items.isEmpty()) {
				NaviItemDB reg = items.get(0);
				ImageLoader.getInstance().displayImage(reg.getImg(), regPicIv);
				naviItemCache.add(regPicIv);
				mainRegBtn.setOnClickListener(new NaviItemOnClickListener(mParent, reg.getAppCode(),
						reg.getLinkType(), reg.getLink(), reg.getTitle()));
			}
			LinearLayout row = null;
			for (int i = 1; i < items.size(); i++) {
				NaviItemDB item = items.get(i);
				// Item 1 starts the first row and every fourth item after it opens a new one. With
				// 10 items, item 0 is the button, items 1–4 and 5–8 fill two rows, and item 9 sits
				// alone in a third row.
				if ((i - 1) % 4 == 0) {
					row = new LinearLayout(mParent);
					// Weight sum 4 with each cell at weight 1 keeps every cell a quarter wide, so
					// a short last row leaves gaps instead of stretching.
					row.setWeightSum(4);
					mainNaviGroup.addView(row);
				}
				LinearLayout cell = new LinearLayout(mParent);
				cell.setOrientation(LinearLayout.VERTICAL);
				cell.setGravity(Gravity.CENTER);
				int padding = getResources().getDimensionPixelSize(R.dimen.wellebex_main_navi_padding);
				cell.setPadding(0, padding, 0, padding);
				int iconSize = getResources().getDimensionPixelSize(R.dimen.wellebex_main_navi_icon_size);
				ImageView icon = new ImageView(mParent);
				ImageLoader.getInstance().displayImage(item.getImg(), icon);
				naviItemCache.add(icon);
				cell.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
				TextView title = new TextView(mParent);
				title.setText(item.getTitle());
				cell.addView(title);
				cell.setOnClickListener(new NaviItemOnClickListener(mParent, item.getAppCode(),
						item.getLinkType(), item.getLink(), item.getTitle()));
				// row is never null here, because the first pass, with i = 1, always creates it.
				row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			}
		}
		// Runs even when nothing was drawn, so the parent's refresh ends either way.
		if (naviItemOnRefreshListener != null) {
			naviItemOnRefreshListener.onRefreshEnd();
		}
	}

}
