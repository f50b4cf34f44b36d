/*
 * Security menu screen with three entries, each opening its own screen: the secret settings, the
 * password screen and the gesture settings. One click listener serves all three and tells them
 * apart by view identity. The screen registers with WellebexUserManager in initLayout, unregisters
 * in onDestroy, and finishes on logout.
 */
package com.wellebex.security.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.R;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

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

	/**
	 * A click on any other view does nothing.
	 */
	OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{4503, 1});
		}

		@Override
		public void onClickEffective(View v) {
			if (v == securityMainTvSecret) {
				openNewActivity(SecuritySecretMainActivity.class);
			} else if (v == securityMainTvPsw) {
				openNewActivity(SecurityPswActivity.class);
			} else if (v == securityMainTvGesture) {
				openNewActivity(SecurityGestureMainActivity.class);
			}
		}
	};

	static {
		fixHelper.fixfunc(new int[]{8402, 8403, 8404, 8405, 8406});
	}

	@Override
	public void onUserLogin() {
	}

	/** 退出登录后离开 */
	@Override
	public void onUserLogout() {
		finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.security_activity_main;
	}

	@Override
	protected void initLayout() {
		setSupportActionBar(wellebexToolBar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The toolbar's up arrow simply closes this screen.
		wellebexToolBar.setNavigationOnClickListener(v -> finish());
		WellebexUserManager.getInstance().register(this);
		securityMainTvSecret.setOnClickListener(viewOnClickListener);
		securityMainTvPsw.setOnClickListener(viewOnClickListener);
		securityMainTvGesture.setOnClickListener(viewOnClickListener);
	}

	@Override
	protected void onDestroy() {
		WellebexUserManager.getInstance().unRegister(this);
		super.onDestroy();
	}

}
