package com.wellebex.security.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.patternview.PatternView;

import java.util.List;

/**
 * Sets a new gesture in two passes: draw once, then draw again to confirm.
 */
public class SecurityGestureSetActivity extends WellebexBaseActivity
		implements IUserStatusListener, PatternView.OnPatternListener {

	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private PatternView securityGesturePvSet;
	@InjectView
	private TextView securityGestureTvHint;

	/**
	 * Minimum number of cells a pattern needs; a shorter pattern leads to DrawTooShort.
	 */
	private int minPatternSize;
	/**
	 * First drawn pattern, kept to compare against the confirm pass.
	 */
	private List<PatternView.Cell> patternInfo;
	private Stage stage;

	private final Runnable clearPatternRunnable = new Runnable() {
		static {
			fixHelper.fixfunc(new int[]{3934, 1});
		}

		@Override
		public native void run();
	};

	static {
		fixHelper.fixfunc(new int[]{380, 381, 382, 383, 384, 385, 386, 387, 388, 389, 390, 391, 392, 393});
	}

	@Override
	protected native int getLayoutId();

	@Override
	protected native void initBundle(Bundle bundle);
	
	/**
	 * Stage and first pattern are saved so a rotation does not restart the flow.
	 */
	@Override
	public native void onSaveInstanceState(Bundle outState);

	@Override
	protected native void initLayout();

	/**
	 * Reads the minimum from resources; if the resource is missing or invalid it falls back to 4
	 * cells.
	 */
	private int getMinPatternSize() {
		int size;
		try {
			size = getResources()
					.getInteger(R.integer.wellebex_security_min_pattern_size);
		} catch (Exception e) {
			size = 4;
		}
		return size;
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

	private native void updateStage(Stage stage);

	private native void postClearPatternRunnable();

	private native void removeClearPatternRunnable();

	@Override
	protected native void onDestroy();

	/**
	 * Steps of setting a gesture, each with its hint text and whether drawing is allowed; drawing
	 * is enabled in every stage.
	 */
	private enum Stage {
		Draw(R.string.wellebex_security_gesture_set_draw_hint, true), DrawTooShort(
				R.string.wellebex_security_gesture_set_draw_too_short_hint,
				true), Confirm(
				R.string.wellebex_security_gesture_set_confirm_hint,
				true), ConfirmWrong(
				R.string.wellebex_security_gesture_set_confirm_wrong_hint, true);

		public final int messageId;
		public final boolean patternEnabled;

		private Stage(int messageId, boolean patternEnabled) {
			this.messageId = messageId;
			this.patternEnabled = patternEnabled;
		}
	}
}
