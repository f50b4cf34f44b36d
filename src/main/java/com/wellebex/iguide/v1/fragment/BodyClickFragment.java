/*
 * Fragment showing a clickable body figure. A click on a part gets that part's sub-regions, from
 * cache or network, and pops them up next to the click point. Picking one hands the choice to the
 * host activity. BodyClickFragment$1 wires the figure to getSubBodyListHtp, BodyClickFragment$3
 * receives the response and fills bodyPartsCache, and BodyClickFragment$2 handles the popup pick.
 * The access$ methods give those classes reach into this fragment's private state.
 */
package com.wellebex.iguide.v1.fragment;

import com.wellebex.netbus.v1.request.IguideRequestManager;
import com.wellebex.iguide.v1.activity.IguideActivity;
import com.wellebex.R;
import android.graphics.PointF;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.iguide.v1.dialog.BodyPartPopupWindow;
import com.wellebex.iguide.v1.view.IguideBodyPartView;
import com.wellebex.netbus.v1.response.iguide.BodyRegionsRes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BodyClickFragment extends WellebexBaseFragment {

	/**
	 * Tab index taken from the arguments, -1 when there are no arguments or no such key.
	 */
	private int tabPosition = -1;
	private BodyPartPopupWindow popupWindow;

	@InjectView
	private IguideBodyPartView bclickBodyPartView;

	/**
	 * Sub-region lists keyed by parent part id. BodyClickFragment$3 adds only non-empty lists, and
	 * getSubBodyListHtp reads them.
	 */
	private Map<Long, List<BodyRegionsRes>> bodyPartsCache = new HashMap<Long, List<BodyRegionsRes>>();

	// 本类的本地方法实现由热修复框架注册
	static {
		fixHelper.fixfunc(new int[]{7719, 7720, 7721, 7722, 7723, 7724});
	}

	static WellebexBaseActivity access$4(BodyClickFragment fragment) {
		return fragment.mParent;
	}

	static IguideBodyPartView access$3(BodyClickFragment fragment) {
		return fragment.bclickBodyPartView;
	}

	static BodyPartPopupWindow access$2(BodyClickFragment fragment) {
		return fragment.popupWindow;
	}

	static Map access$0(BodyClickFragment fragment) {
		return fragment.bodyPartsCache;
	}

	static void access$1(BodyClickFragment fragment, long bodyPartId, PointF location) {
		fragment.getSubBodyListHtp(bodyPartId, location);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_fragment_iguide_body_click;
	}

	@Override
	protected void initLayout() {
		getInitData();
		initBodyView();
	}

	private boolean getInitData() {
		// For example, arguments holding tab position 2 give tabPosition 2 and return true, while
		// missing arguments give -1 and false.
		tabPosition = getArguments() == null ? -1 : getArguments().getInt(IguideActivity.EXTRA_TAB_POSITION, -1);
		return tabPosition >= 0;
	}

	private void initBodyView() {
		bclickBodyPartView.setBodyPartClickListener(new BodyClickFragment$1(this));
	}

	private void getSubBodyListHtp(long bodyPartId, PointF location) {
		// 部位的细分部位，取过的不再请求
		List<BodyRegionsRes> cached = bodyPartsCache.get(bodyPartId);
		// A cache hit redisplays at once with no network call. A miss requests with the figure's
		// current sex, and the result arrives in BodyClickFragment$3 along with this id and point.
		if (cached != null) {
			showSubBodyList(cached, location);
			return;
		}
		IguideRequestManager.getBodyRegions(mParent, bodyPartId,
				IguideRequestManager.IguideSexEnum.of(bclickBodyPartView.getSex()),
				new BodyClickFragment$3(this, bodyPartId, location));
	}

	/** 在部位旁弹出其细分部位 */
	void showSubBodyList(List<BodyRegionsRes> list, PointF location) {
		// The popup is built on first use and kept. Its item listener is attached only here, so
		// later calls just swap the data and move the popup.
		if (popupWindow == null) {
			popupWindow = new BodyPartPopupWindow(mParent);
			popupWindow.setBodyItemOnClickListener(new BodyClickFragment$2(this));
		}
		popupWindow.updateDatas(list);
		popupWindow.showAtLocation(bclickBodyPartView, location);
	}

	@Override
	public void onDestroy() {
		// An open popup is dismissed so it does not outlive the fragment. Null means it was never
		// shown.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		super.onDestroy();
	}
}
