/*
 * Fragment listing top-level body regions on a tab page whose index comes from its arguments. The
 * list loads at most once, the first time its tab is announced. initLayout registers on the
 * default EventBus and loads at once for tab 0; other tabs wait for an IguideTabInitEvent carrying
 * their position. getBodyListHtp starts progress and requests regions for part id 0 and all sexes.
 * BodySelectFragment$1 routes the result to doSuccessEvent or doFailEvent, and
 * BodySelectFragment$4 retries from the failure view.
 */
package com.wellebex.iguide.v1.fragment;

import de.greenrobot.event.EventBus;
import com.wellebex.netbus.v1.request.IguideRequestManager;
import com.wellebex.iguide.v1.activity.IguideActivity;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.R;
import android.view.View;
import android.widget.ListView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.iguide.v1.event.IguideTabInitEvent;
import com.wellebex.netbus.v1.response.iguide.BodyRegionsRes;

import java.util.List;

public class BodySelectFragment extends WellebexBaseFragment {

	private int tabPosition = -1;
	@InjectView
	private ListView bselectListView;

	/**
	 * isInited makes the event handler ignore events that arrive before initLayout has run.
	 */
	private boolean isInited = false;
	/**
	 * Set before the first request and never cleared. A failed load therefore reloads only through
	 * the retry view, not through a new tab event.
	 */
	private boolean isDataInit = false;

	// 本类的本地方法实现由热修复框架注册
	static {
		fixHelper.fixfunc(new int[]{7132, 7133, 7134, 7135, 7136, 7137, 7138, 7139});
	}

	static void access$1(BodySelectFragment fragment) {
		fragment.endProgress();
	}

	static View access$3(BodySelectFragment fragment, int status) {
		return fragment.setViewByStatus(status);
	}

	static int access$2() {
		return EMPTY_VIEW;
	}

	static WellebexBaseActivity access$5(BodySelectFragment fragment) {
		return fragment.mParent;
	}

	static void access$6(BodySelectFragment fragment) {
		fragment.getBodyListHtp();
	}

	static void access$0(BodySelectFragment fragment, List datalist) {
		fragment.doSuccessEvent(datalist);
	}

	static void access$4(BodySelectFragment fragment) {
		fragment.doFailEvent();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_fragment_iguide_body_select;
	}

	@Override
	protected void initLayout() {
		getInitData();
		isInited = true;
		// isInited is already true here, so any event delivered after registration can start the
		// load.
		EventBus.getDefault().register(this);
		// 首个页签创建即加载，其余页签在被选中时加载
		if (tabPosition == 0) {
			// The handler is called directly rather than through the bus, so tab 0 does not depend
			// on an event being posted.
			onEventMainThread(new IguideTabInitEvent(0));
		}
	}

	@Override
	public void onDestroy() {
		// Pairs with the register in initLayout, so the default bus no longer holds this fragment.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * EventBus calls this on the main thread, matching it by the onEventMainThread name and the
	 * event type.
	 */
	public void onEventMainThread(IguideTabInitEvent event) {
		// Example: on tab 1, an event with position 1 loads once. A second position-1 event, or
		// one with position 0, does nothing.
		if (isInited && !isDataInit && event.position == tabPosition) {
			isDataInit = true;
			getBodyListHtp();
		}
	}

	private boolean getInitData() {
		tabPosition = getArguments() == null ? -1 : getArguments().getInt(IguideActivity.EXTRA_TAB_POSITION, -1);
		return tabPosition >= 0;
	}

	private void getBodyListHtp() {
		// BodySelectFragment$1 ends this progress on both success and failure.
		startProgress();
		IguideRequestManager.getBodyRegions(mParent, 0, IguideRequestManager.IguideSexEnum.ALL, new BodySelectFragment$1(this));
	}

	private void doSuccessEvent(List<BodyRegionsRes> datalist) {
		// Each success attaches a new adapter and row listener, replacing any from an earlier load
		// such as one before a retry.
		ListViewDataAdapter<BodyRegionsRes> adapter = new ListViewDataAdapter<BodyRegionsRes>(new BodySelectFragment$2(this));
		adapter.setItemList(datalist);
		bselectListView.setAdapter(adapter);
		bselectListView.setOnItemClickListener(new BodySelectFragment$3(this));
	}

	private void doFailEvent() {
		View fail = setViewByStatus(FAIL_VIEW);
		// When setViewByStatus returns null, no retry listener can be attached.
		if (fail != null) {
			fail.setOnClickListener(new BodySelectFragment$4(this));
		}
	}
}
