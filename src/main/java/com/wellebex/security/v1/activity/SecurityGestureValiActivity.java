package com.wellebex.security.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.patternview.PatternView;

import java.util.List;

/**
 * Checks the current gesture before changing or turning it off; isModify picks which of the two
 * follows.
 */
public class SecurityGestureValiActivity extends WellebexBaseActivity
		implements IUserStatusListener, PatternView.OnPatternListener {
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private PatternView securityGesturePvVali;
	private String patternInfo;
	@InjectView
	private View securityGestureTvForget;
	private boolean isModify;

	private final Runnable clearPatternRunnable = new Runnable() {
		static {
			fixHelper.fixfunc(new int[]{8467, 1});
		}

		@Override
		public native void run();
	};

	static {
		fixHelper.fixfunc(new int[]{7728, 7729, 7730, 7731, 7732, 7733, 7734, 7735, 7736, 7737, 7738, 7739, 7740, 7741});
	}

	@Override
	protected native int getLayoutId();

	@Override
	protected native void initBundle(Bundle bundle);
	
	@Override
	public native void onSaveInstanceState(Bundle outState);

	@Override
	protected native void initLayout();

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

	private native void postClearPatternRunnable();

	private native void removeClearPatternRunnable();

	@Override
	protected native void onDestroy();
	
	/**
	 * Result of the forget path, used to finish or continue the check.
	 */
	@Override
	public native void onActivityResult(int requestCode, int resultCode, Intent data);

}
