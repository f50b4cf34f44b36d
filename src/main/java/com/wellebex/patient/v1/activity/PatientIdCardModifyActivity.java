package com.wellebex.patient.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.edittext.CustomEditText;

/**
 * 就诊人身份证绑定修改界面
 */
public class PatientIdCardModifyActivity extends WellebexBaseActivity implements
		IUserStatusListener {

	/**
	 * Injected views are populated by the base activity; they are null until that injection has
	 * run.
	 */
	@InjectView
	private TextView noticeTvTitle;

	@InjectView
	private TextView noticeTvContent;

	@InjectView
	private Toolbar wellebexToolBar;

	@InjectView
	private TextView patTvModifyPhoneTitle;

	/**
	 * Input field for the new value; the menu handler reads it through access$0.
	 */
	@InjectView
	private CustomEditText patTvModifyPhone;

	/**
	 * Current value passed in to this screen and kept across state saves.
	 */
	private String idNum;

	/**
	 * Patient id that the update request is sent for; nested listeners read it through access$1.
	 */
	private long patId;

	/**
	 * Menu handler that sends the update once it is confirmed.
	 */
	private Toolbar.OnMenuItemClickListener OnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
		static {
			fixHelper.fixfunc(new int[]{7613, 1});
		}

		@Override
		public native boolean onMenuItemClick(MenuItem item);
	};

	// Method bodies are bound natively by the hotfix runtime at class load.
	static {
		fixHelper.fixfunc(new int[]{7765, 7766, 7767, 7768, 7769, 7770, 7771, 7772});
	}

	/**
	 * Static accessors let the nested listeners reach private fields.
	 */
	static CustomEditText access$0(PatientIdCardModifyActivity activity) {
		return activity.patTvModifyPhone;
	}

	static long access$1(PatientIdCardModifyActivity activity) {
		return activity.patId;
	}

	private native boolean getInitData();

	@Override
	protected native int getLayoutId();

	@Override
	protected native void initBundle(Bundle savedInstanceState);

	@Override
	protected native void initLayout();

	@Override
	protected native void onDestroy();

	@Override
	protected native void onSaveInstanceState(Bundle outState);

	@Override
	public native void onUserLogin();

	@Override
	public native void onUserLogout();
}
