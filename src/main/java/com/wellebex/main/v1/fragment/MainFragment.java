/*
 * Hosts the home page: a pull-to-refresh layout whose content is a column of child fragments named
 * in a string array resource. initLayout creates one frame per name, attaches the child fragment,
 * and remembers the child that implements NaviItemOnRefreshListener. A pull calls onRefresh, which
 * forwards to that child. The child reports back through onRefreshEnd, which stops the spinner.
 */
package com.wellebex.main.v1.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.main.v1.listener.NaviItemOnRefreshListener;

public class MainFragment extends WellebexBaseFragment implements SwipeRefreshLayout.OnRefreshListener, NaviItemOnRefreshListener {

	@InjectView
	private LinearLayout wellebexWholeView;
	@InjectView
	private SwipeRefreshLayout mainSwipeRefreshView;
	@InjectView
	private View mainDivideSpace;

	private FragmentManager fragmentManager;
	/**
	 * Only one child is remembered; when several children implement the interface, the last one in
	 * array order is kept.
	 */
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
	protected int getLayoutId() {
		return R.layout.wellebex_fragment_main;
	}

	/**
	 * 首页各部分依次放在 wellebexWholeView 中，类名取自 wellebex_main_home_fragments；
	 * 容器 id 为部分的序号（从 1 开始），重建时子 fragment 能找回原容器
	 */
	@Override
	protected void initLayout() {
		fragmentManager = getChildFragmentManager();
		mainSwipeRefreshView.setOnRefreshListener(this);
		String[] pages = getResources().getStringArray(R.array.wellebex_main_home_fragments);
		for (int i = 0; i < pages.length; i++) {
			FrameLayout frame = new FrameLayout(mParent);
			frame.setId(i + 1);
			// Each frame goes in at the divider's current index, pushing the divider down. With
			// names A and B, A takes the divider's old index and B lands just after it, so frames
			// keep array order above the divider.
			wellebexWholeView.addView(frame, wellebexWholeView.indexOfChild(mainDivideSpace),
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
			switchFragment(frame.getId(), i);
		}
	}

	/**
	 * flag is the index into the fragment name array; a fragment already found under the frame id
	 * is reused, so a restored child is not created twice.
	 */
	private void switchFragment(int id, int flag) {
		Fragment fragment = fragmentManager.findFragmentById(id);
		if (fragment == null) {
			String[] pages = getResources().getStringArray(R.array.wellebex_main_home_fragments);
			fragment = Fragment.instantiate(mParent, pages[flag]);
		}
		switchFragment(id, fragment);
	}

	private void switchFragment(int key, Fragment fragment) {
		if (!fragment.isAdded()) {
			// The transaction is skipped for a fragment that is already added, such as one
			// restored with the parent.
			fragmentManager.beginTransaction().replace(key, fragment).commit();
		}
		if (fragment instanceof NaviItemOnRefreshListener) {
			naviItemOnRefreshListener = (NaviItemOnRefreshListener) fragment;
		}
	}

	@Override
	public void onRefresh() {
		if (naviItemOnRefreshListener != null) {
			naviItemOnRefreshListener.onRefreshStart();
		} else {
			// Without a listener nothing would ever end the refresh, so the spinner is stopped at
			// once.
			mainSwipeRefreshView.setRefreshing(false);
		}
	}

	/**
	 * 由外部发起的刷新（如再次点击首页标签）
	 */
	@Override
	public void onRefreshStart() {
		// Posting runs the spinner change and the refresh on the UI thread when the view's message
		// queue reaches it.
		mainSwipeRefreshView.post(new MainFragment$1(this));
	}

	@Override
	public void onRefreshEnd() {
		mainSwipeRefreshView.setRefreshing(false);
	}

}
