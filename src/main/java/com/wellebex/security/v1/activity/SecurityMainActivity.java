package com.wellebex.security.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * Security entry page linking to secret, password and gesture settings.
 */
public class SecurityMainActivity extends WellebexBaseActivity
		implements IUserStatusListener {
	@InjectView
	private Toolbar wellebexToolBar;

	@InjectView
	private TextView securityMainTvSecret;
	@InjectView
	private TextView securityMainTvPsw;
	@InjectView
	private TextView securityMainTvGesture;

	OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{4503, 1});
		}

		@Override
		public native void onClickEffective(View v);
	};

	static {
		fixHelper.fixfunc(new int[]{8402, 8403, 8404, 8405, 8406});
	}

	@Override
	public native void onUserLogin();

	@Override
	public native void onUserLogout();

	@Override
	protected native int getLayoutId();

	@Override
	protected native void initLayout();

	@Override
	protected native void onDestroy();

}
