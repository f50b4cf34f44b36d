/*
 * Checks the current gesture pattern before a change. The drawn pattern's string must equal the
 * one stored in GestureService, or the user can pass the login-password check through the forget
 * link; either way onVerified runs. With IS_MODIFY set, it opens SecurityGestureSetActivity to
 * draw a new pattern; otherwise it turns the gesture off. In both cases this screen then finishes.
 */
package com.wellebex.security.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.patternview.PatternView;
import com.wellebex.R;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.security.v1.service.GestureService;

import java.util.List;

public class SecurityGestureValiActivity extends WellebexBaseActivity
		implements IUserStatusListener, PatternView.OnPatternListener {
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private PatternView securityGesturePvVali;
	private String patternInfo;
	@InjectView
	private View securityGestureTvForget;
	/**
	 * Whether passing leads to setting a new pattern rather than turning the gesture off; it is
	 * false when the bundle lacks the key.
	 */
	private boolean isModify;

	static final String IS_MODIFY = "isModify";
	/**
	 * Request code shared with ValiClickListener, which starts the auth screen with it.
	 */
	static final int REQUEST_AUTH = 1;

	/** 验证通过：重设则画新手势，否则关闭手势密码 */
	void onVerified() {
		if (isModify) {
			openNewActivity(SecurityGestureSetActivity.class);
		} else {
			GestureService.setOpen(this, false);
		}
		finish();
	}

	private final Runnable clearPatternRunnable = new Runnable() {
		static {
			fixHelper.fixfunc(new int[]{8467, 1});
		}

		@Override
		public void run() {
			securityGesturePvVali.clearPattern();
		}
	};

	static {
		fixHelper.fixfunc(new int[]{7728, 7729, 7730, 7731, 7732, 7733, 7734, 7735, 7736, 7737, 7738, 7739, 7740, 7741});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.security_activity_gesture_vali;
	}

	@Override
	protected void initBundle(Bundle bundle) {
		super.initBundle(bundle);
		isModify = bundle != null && bundle.getBoolean(IS_MODIFY);
		// Read once here and compared as a string in onPatternDetected.
		patternInfo = GestureService.getPattern(this);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so a recreated screen keeps the same outcome in onVerified.
		outState.putBoolean(IS_MODIFY, isModify);
	}

	@Override
	protected void initLayout() {
		setSupportActionBar(wellebexToolBar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		wellebexToolBar.setNavigationOnClickListener(v -> finish());
		WellebexUserManager.getInstance().register(this);
		securityGesturePvVali.setOnPatternListener(this);
		securityGestureTvForget.setOnClickListener(new ValiClickListener(this));
	}

	@Override
	public void onUserLogin() {

	}

	@Override
	public void onUserLogout() {
		finish();
	}

	@Override
	public void onPatternStart() {
		removeClearPatternRunnable();
	}

	@Override
	public void onPatternCleared() {
		removeClearPatternRunnable();
	}

	@Override
	public void onPatternCellAdded(List<PatternView.Cell> pattern) {

	}

	@Override
	public void onPatternDetected(List<PatternView.Cell> pattern) {
		if (PatternView.patternToString(pattern).equals(patternInfo)) {
			onVerified();
		} else {
			securityGesturePvVali.setDisplayMode(PatternView.DisplayMode.Wrong);
			Toast.makeText(this, "手势密码错误，请重试", Toast.LENGTH_SHORT).show();
			// Clears the wrong pattern after one second; starting a new pattern cancels the
			// pending clear first.
			postClearPatternRunnable();
		}
	}

	private void postClearPatternRunnable() {
		removeClearPatternRunnable();
		securityGesturePvVali.postDelayed(clearPatternRunnable, 1000);
	}

	private void removeClearPatternRunnable() {
		securityGesturePvVali.removeCallbacks(clearPatternRunnable);
	}

	@Override
	protected void onDestroy() {
		removeClearPatternRunnable();
		WellebexUserManager.getInstance().unRegister(this);
		super.onDestroy();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 忘记手势：验证登录密码后同样放行
		if (requestCode == REQUEST_AUTH && resultCode == RESULT_OK) {
			onVerified();
		}
	}

}
