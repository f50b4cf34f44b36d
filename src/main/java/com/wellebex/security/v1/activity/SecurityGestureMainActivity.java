package com.wellebex.security.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.switchbtn.ToggleButton;

/**
 * Gesture settings page: a switch to turn the gesture lock on or off and an entry to reset the
 * gesture.
 */
public class SecurityGestureMainActivity extends WellebexBaseActivity
		implements IUserStatusListener {
	@InjectView
	private CustomNoticeView wellebexNoticeView;
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private ToggleButton securityGestureTbSwitch;
	@InjectView
	private View securityGestureTvReset;
	@InjectView
	private View securityGestureLLContainer;

	OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{3081, 1});
		}

		@Override
		public native void onClickEffective(View v);
	};

	static {
		fixHelper.fixfunc(new int[]{7491, 7492, 7493, 7494, 7495, 7496, 7497});
	}

	@Override
	public native void onUserLogin();

	@Override
	public native void onUserLogout();
	
	@Override
	protected native int getLayoutId();

	@Override
	protected native void initLayout();

	private native void refreshGestureInfo();

	@Override
	protected native void onDestroy();

	/**
	 * Gesture state is refreshed on every resume so it reflects changes made on the set or check
	 * screens.
	 */
	@Override
	public native void onResume();
}
