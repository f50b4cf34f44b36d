/*
 * Lock screen that asks the signed-in user to redraw the stored gesture pattern before going on. A
 * match posts GestureEvent(false) on EventBus and finishes. A miss marks the pattern wrong, shows
 * a toast and clears the board after one second. The forget link opens SecurityUserAuthActivity
 * for a result, and on RESULT_OK turns the gesture off and unlocks. The other link clears the user
 * info and opens login, and a logout callback also unlocks. The back key only sends the task to
 * the background.
 */
package com.wellebex.security.v1.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.patternview.PatternView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.R;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.security.v1.event.GestureEvent;
import com.wellebex.security.v1.service.GestureService;

import java.util.List;

import de.greenrobot.event.EventBus;

public class SecurityGestureLockedActivity extends WellebexBaseActivity
		implements IUserStatusListener, PatternView.OnPatternListener {
	@InjectView
	private ImageView userIvPhoto;
	private DisplayImageOptions imageOption;

	@InjectView
	private PatternView securityGesturePvVali;
	/**
	 * The stored pattern as a string. It is read once in initLayout and compared with the string
	 * form of each drawn pattern.
	 */
	private String patternInfo;

	/**
	 * Request code for the login-password check; onActivityResult acts only on this code together
	 * with RESULT_OK.
	 */
	static final int REQUEST_AUTH = 1;

	/** 解锁：通知 GestureService 并关闭锁屏 */
	private void unlock() {
		EventBus.getDefault().post(new GestureEvent(false));
		finish();
	}
	@InjectView
	private View securityGestureTvForget;
	@InjectView
	private View securityGestureTvAuth;

	/**
	 * Shared by both links, which it tells apart by view identity.
	 */
	OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{3492, 1});
		}

		@Override
		public void onClickEffective(View v) {
			if (v == securityGestureTvForget) {
				startActivityForResult(new Intent(SecurityGestureLockedActivity.this, SecurityUserAuthActivity.class), REQUEST_AUTH);
			} else if (v == securityGestureTvAuth) {
				// 用其他账号登录：退出当前账号
				WellebexUserManager.clearUserInfo();
				openLoginActivity();
			}
		}
	};
	/**
	 * Clears the board one second after a wrong attempt. It is removed when a new attempt starts,
	 * so it cannot wipe a pattern that is still being drawn.
	 */
	private final Runnable clearPatternRunnable = new Runnable() {
		static {
			fixHelper.fixfunc(new int[]{3560, 1});
		}

		@Override
		public void run() {
			securityGesturePvVali.clearPattern();
		}
	};

	static {
		fixHelper.fixfunc(new int[]{7210, 7211, 7212, 7213, 7214, 7215, 7216, 7217, 7218, 7219, 7220, 7221, 7222, 7223,
				7224});
	}

	@Override
	public void onUserLogin() {

	}

	@Override
	public void onUserLogout() {
		unlock();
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
		// Both sides come from PatternView.patternToString, so the same cells drawn in the same
		// order match.
		if (PatternView.patternToString(pattern).equals(patternInfo)) {
			unlock();
		} else {
			securityGesturePvVali.setDisplayMode(PatternView.DisplayMode.Wrong);
			Toast.makeText(this, "手势密码错误，请重试", Toast.LENGTH_SHORT).show();
			postClearPatternRunnable();
		}
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.security_activity_gesture_locked;
	}
	
	@Override
	protected void initLayout() {
		patternInfo = GestureService.getPattern(this);
		// Registers for login and logout callbacks; onDestroy unregisters.
		WellebexUserManager.getInstance().register(this);
		securityGesturePvVali.setOnPatternListener(this);
		securityGestureTvForget.setOnClickListener(viewOnClickListener);
		securityGestureTvAuth.setOnClickListener(viewOnClickListener);
		initImageLoaderOption();
		loadUserLogo();
	}

	private void initImageLoaderOption() {
		imageOption = new DisplayImageOptions.Builder().cacheInMemory(true)
				.showImageOnFail(R.drawable.icon_doc_default).showImageForEmptyUri(R.drawable.icon_doc_default).build();
	}

	private void loadUserLogo() {
		ImageLoader.getInstance().displayImage(WellebexUserManager.getInstance().getHeadPhoto(), userIvPhoto, imageOption);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 忘记手势：验证登录密码后关闭手势密码并解锁
		if (requestCode == REQUEST_AUTH && resultCode == RESULT_OK) {
			GestureService.setOpen(this, false);
			unlock();
		}
	}

	private void postClearPatternRunnable() {
		// Removing first keeps at most one clear pending, so two quick misses restart the
		// one-second wait.
		removeClearPatternRunnable();
		securityGesturePvVali.postDelayed(clearPatternRunnable, 1000);
	}

	private void removeClearPatternRunnable() {
		securityGesturePvVali.removeCallbacks(clearPatternRunnable);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 锁屏时返回键退到后台，不能绕过
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes the key, so the activity stays in the task instead of
			// finishing.
			moveTaskToBack(true);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		removeClearPatternRunnable();
		WellebexUserManager.getInstance().unRegister(this);
		super.onDestroy();
	}
}
