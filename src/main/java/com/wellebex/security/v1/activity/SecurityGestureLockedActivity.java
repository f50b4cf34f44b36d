package com.wellebex.security.v1.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.patternview.PatternView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

/**
 * Lock screen shown to a logged in user; it checks a drawn gesture and offers forget and
 * alternative sign in entries.
 */
public class SecurityGestureLockedActivity extends WellebexBaseActivity
		implements IUserStatusListener, PatternView.OnPatternListener {
	@InjectView
	private ImageView userIvPhoto;
	private DisplayImageOptions imageOption;

	@InjectView
	private PatternView securityGesturePvVali;
	/**
	 * Stored gesture value compared with what the user draws.
	 */
	private String patternInfo;
	@InjectView
	private View securityGestureTvForget;
	@InjectView
	private View securityGestureTvAuth;

	OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{3492, 1});
		}

		@Override
		public native void onClickEffective(View v);
	};
	/**
	 * Clears the drawn pattern after a delay; it must be removed in onDestroy or it may run after
	 * the activity is gone.
	 */
	private final Runnable clearPatternRunnable = new Runnable() {
		static {
			fixHelper.fixfunc(new int[]{3560, 1});
		}

		@Override
		public native void run();
	};

	static {
		fixHelper.fixfunc(new int[]{7210, 7211, 7212, 7213, 7214, 7215, 7216, 7217, 7218, 7219, 7220, 7221, 7222, 7223,
				7224});
	}

	@Override
	public native void onUserLogin();

	@Override
	public native void onUserLogout();

	@Override
	public native void onPatternStart();

	@Override
	public native void onPatternCleared();

	@Override
	public native void onPatternCellAdded(List<PatternView.Cell> pattern);

	@Override
	public native void onPatternDetected(List<PatternView.Cell> pattern);
	
	@Override
	protected native int getLayoutId();
	
	@Override
	protected native void initLayout();

	private native void initImageLoaderOption();

	private native void loadUserLogo();

	@Override
	public native void onActivityResult(int requestCode, int resultCode, Intent data);

	private native void postClearPatternRunnable();

	private native void removeClearPatternRunnable();

	/**
	 * Key presses are intercepted, so leaving the lock screen with the back key can be blocked
	 * here.
	 */
	@Override
	public native boolean onKeyDown(int keyCode, KeyEvent event);

	@Override
	protected native void onDestroy();
}
