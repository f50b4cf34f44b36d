/*
 * Shows the departments matched to one chosen symptom. initBundle reads the interface number and
 * symptom id from the launch intent and finishes the activity if either is missing; initLayout
 * then starts the request. resultListener ends progress and then does one of three things: it
 * shows the empty view, shows the fail view with a retry click, or fills the list through
 * doSuccessEvent, whose rows open a department page.
 */
package com.wellebex.iguide.v1.activity;

import com.wellebex.netbus.v1.request.IguideRequestManager;
import com.wellebex.core.util.CoreToast;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.R;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.iguide.IguideDeptRes;

import java.util.List;

/**
 * Function:检查结果-检查结果.
 */
public class CheckResultActivity extends WellebexBaseActivity {

	@InjectView
	private ListView checkResultListView;
	@InjectView
	private Toolbar wellebexToolBar;
	private String interfaceNo;
	private long sympId;
	/**
	 * These are the extra keys callers use; onSaveInstanceState also writes the two values under
	 * these names.
	 */
	public static final String EXTRA_INTERFACE_NO = "interfaceNo", EXTRA_SYMP_ID = "sympId";

	/**
	 * One listener serves every request, so a retry reuses the same callbacks. Each callback first
	 * ends the progress that getIguideDeptListHtp started.
	 */
	private IHttpRequestListener<IguideDeptRes> resultListener = new IHttpRequestListener<IguideDeptRes>() {
		static {
			fixHelper.fixfunc(new int[]{8094, 8095, 8096});
		}

		@Override
		public void onFail(String errorCode, String errorMessage) {
			access$1(CheckResultActivity.this);
			// The retry click is attached only when setViewByStatus returns a view.
			View fail = access$3(CheckResultActivity.this, access$4());
			if (fail != null) {
				fail.setOnClickListener(new CheckResultActivity$1$1(CheckResultActivity.this));
			}
		}

		public void onSuccess(IguideDeptRes result, List<IguideDeptRes> resultList,
				String message) {
			access$1(CheckResultActivity.this);
			// A null or empty list shows the empty view and leaves any existing adapter in place.
			if (resultList == null || resultList.isEmpty()) {
				access$3(CheckResultActivity.this, access$2());
				return;
			}
			access$0(CheckResultActivity.this, resultList);
		}

	};

	// Registers the native method bodies with the hotfix runtime
	static {
		fixHelper.fixfunc(new int[]{8954, 8955, 8956, 8957, 8958, 8959, 8960});
	}

	/**
	 * The access$ helpers let the listener classes reach this activity's private methods and the
	 * EMPTY_VIEW and FAIL_VIEW status values.
	 */
	static void access$1(CheckResultActivity activity) {
		activity.endProgress();
	}

	static View access$3(CheckResultActivity activity, int status) {
		return activity.setViewByStatus(status);
	}

	static int access$2() {
		return EMPTY_VIEW;
	}

	static int access$4() {
		return FAIL_VIEW;
	}

	static void access$5(CheckResultActivity activity) {
		activity.getIguideDeptListHtp();
	}

	static void access$0(CheckResultActivity activity, List list) {
		activity.doSuccessEvent(list);
	}

	private void doSuccessEvent(List<IguideDeptRes> deptList) {
		// A new adapter is built on each success, so a retry replaces the previous list instead of
		// appending to it.
		ListViewDataAdapter<IguideDeptRes> adapter = new ListViewDataAdapter<IguideDeptRes>(new CheckResultActivity$2(this));
		adapter.setItemList(deptList);
		checkResultListView.setAdapter(adapter);
		checkResultListView.setOnItemClickListener(new CheckResultActivity$3(this));
	}

	private void getIguideDeptListHtp() {
		// Progress shown here is ended by whichever resultListener callback runs.
		startProgress();
		IguideRequestManager.getDeptList(this, interfaceNo, sympId, resultListener);
	}

	private boolean getInitData() {
		interfaceNo = getIntent().getStringExtra(EXTRA_INTERFACE_NO);
		sympId = getIntent().getLongExtra(EXTRA_SYMP_ID, 0);
		// A missing sympId reads as 0, so 0 counts as missing. For example, no extras gives null
		// and 0, and the method returns false.
		return interfaceNo != null && sympId != 0;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_iguide_result;
	}

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		if (!getInitData()) {
			CoreToast.showMessage(this, "数据异常");
			finish();
		}
	}

	@Override
	protected void initLayout() {
		wellebexToolBar.setTitle(R.string.iguide_result_title);
		getIguideDeptListHtp();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(EXTRA_INTERFACE_NO, interfaceNo);
		outState.putLong(EXTRA_SYMP_ID, sympId);
	}
}
