/*
 * Fragment listing symptoms, choosing the first-level or sub-symptom request from the position in
 * its arguments. initLayout reads the id, position and sex from the arguments. If the id is
 * non-zero it calls getSymptomList, which starts progress and sends one of the two requests.
 * SicknessListFragment$1 and $2 route either result to doSuccessEvent or doFailEvent. Row clicks
 * reach the host through SicknessListFragment$4, and SicknessListFragment$5 retries from the
 * failure view.
 */
package com.wellebex.iguide.v1.fragment;

import com.wellebex.iguide.v1.activity.SelfCheckActivity;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.netbus.v1.request.IguideRequestManager;
import com.wellebex.netbus.v1.response.iguide.DiseaseSymptomsRes;

import java.util.List;

public class SicknessListFragment extends WellebexBaseFragment {

	@InjectView
	private ListView sicknessListView;
	/**
	 * Raw sex value from the arguments and its IguideSexEnum form. Both keep their defaults when
	 * there are no arguments.
	 */
	private int mSex = -1;
	private IguideRequestManager.IguideSexEnum sex = null;
	/**
	 * Id sent to whichever request getSymptomList picks. A value of 0 means nothing is loaded.
	 */
	private long bodypartId;
	private int position;

	// 本类的本地方法实现由热修复框架注册
	static {
		fixHelper.fixfunc(new int[]{2491, 2492, 2493, 2494, 2495, 2496, 2497, 2498});
	}

	static void access$1(SicknessListFragment fragment) {
		fragment.endProgress();
	}

	static View access$3(SicknessListFragment fragment, int status) {
		return fragment.setViewByStatus(status);
	}

	static int access$2() {
		return EMPTY_VIEW;
	}

	static WellebexBaseActivity access$5(SicknessListFragment fragment) {
		return fragment.mParent;
	}

	static void access$6(SicknessListFragment fragment) {
		fragment.getSymptomList();
	}

	static void access$0(SicknessListFragment fragment, List datalist) {
		fragment.doSuccessEvent(datalist);
	}

	static void access$4(SicknessListFragment fragment) {
		fragment.doFailEvent();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_fragment_iguide_sickness;
	}

	@Override
	protected void initLayout() {
		// With no arguments or a zero id, no request is sent and no progress is shown.
		if (getInitData()) {
			getSymptomList();
		}
	}

	private boolean getInitData() {
		Bundle args = getArguments();
		if (args == null) {
			return false;
		}
		// Missing keys read as 0, so a bundle without the part id makes this method return false.
		bodypartId = args.getLong(SelfCheckActivity.EXTRA_BODY_PART_ID);
		position = args.getInt(SelfCheckActivity.EXTRA_POSITION);
		mSex = args.getInt(SelfCheckActivity.EXTRA_SEX);
		sex = IguideRequestManager.IguideSexEnum.of(mSex);
		return bodypartId != 0;
	}

	private void getSymptomListRes() {
		IguideRequestManager.getSymptoms(mParent, bodypartId, sex, new SicknessListFragment$1(this));
	}

	private void getSymptomList() {
		// 第 0 层为部位的症状，第 1 层为症状的细分症状
		startProgress();
		// Any non-zero position, not only 1, takes the sub-symptom request.
		if (position == 0) {
			getSymptomListRes();
		} else {
			getSubSymptomListRes();
		}
	}

	private void getSubSymptomListRes() {
		IguideRequestManager.getSubSymptoms(mParent, bodypartId, sex, new SicknessListFragment$2(this));
	}

	/**
	 * Each success installs a new adapter and row listener, replacing those from an earlier load
	 * such as one before a retry.
	 */
	private void doSuccessEvent(List<DiseaseSymptomsRes> datalist) {
		ListViewDataAdapter<DiseaseSymptomsRes> adapter = new ListViewDataAdapter<DiseaseSymptomsRes>(
				new SicknessListFragment$3(this));
		adapter.setItemList(datalist);
		sicknessListView.setAdapter(adapter);
		sicknessListView.setOnItemClickListener(new SicknessListFragment$4(this));
	}

	private void doFailEvent() {
		View fail = setViewByStatus(FAIL_VIEW);
		// When setViewByStatus returns null there is nothing to tap, so no retry listener is
		// attached.
		if (fail != null) {
			fail.setOnClickListener(new SicknessListFragment$5(this));
		}
	}
}
