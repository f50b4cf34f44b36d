/*
 * Sets a new gesture pattern in two passes. The user first draws a pattern of at least
 * minPatternSize cells, which is kept in patternInfo, and then draws it again. A matching second
 * drawing is saved through GestureService, the gesture is switched on, the service is started and
 * the screen closes. Stage drives the hint text and the branch onPatternDetected takes, and the
 * stage name survives recreation through onSaveInstanceState.
 */
package com.wellebex.security.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.content.Intent;
import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.patternview.PatternView;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.security.v1.service.GestureService;

import java.util.List;

public class SecurityGestureSetActivity extends WellebexBaseActivity
		implements IUserStatusListener, PatternView.OnPatternListener {

	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private PatternView securityGesturePvSet;
	@InjectView
	private TextView securityGestureTvHint;

	/**
	 * Read from an integer resource in initBundle, falling back to 4 when that read fails.
	 */
	private int minPatternSize;
	private List<PatternView.Cell> patternInfo;
	private Stage stage;

	private final Runnable clearPatternRunnable = new Runnable() {
		static {
			fixHelper.fixfunc(new int[]{3934, 1});
		}

		@Override
		public void run() {
			securityGesturePvSet.clearPattern();
		}
	};

	static {
		fixHelper.fixfunc(new int[]{380, 381, 382, 383, 384, 385, 386, 387, 388, 389, 390, 391, 392, 393});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.security_activity_gesture_set;
	}

	@Override
	protected void initBundle(Bundle bundle) {
		super.initBundle(bundle);
		minPatternSize = getMinPatternSize();
		stage = bundle != null && bundle.containsKey("stage") ? Stage.valueOf(bundle.getString("stage")) : Stage.Draw;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("stage", stage.name());
	}

	@Override
	protected void initLayout() {
		setSupportActionBar(wellebexToolBar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		wellebexToolBar.setNavigationOnClickListener(v -> finish());
		WellebexUserManager.getInstance().register(this);
		securityGesturePvSet.setOnPatternListener(this);
		// The first drawing is not saved in the bundle, so a restored Confirm or ConfirmWrong
		// stage falls back to Draw while patternInfo is null.
		updateStage(stage == Stage.Draw || stage == Stage.DrawTooShort || patternInfo == null ? Stage.Draw : stage);
	}

	private int getMinPatternSize() {
		int size;
		try {
			size = getResources()
					.getInteger(R.integer.wellebex_security_min_pattern_size);
		} catch (Exception e) {
			// Any exception, such as a missing resource, falls back to four cells.
			size = 4;
		}
		return size;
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
		// Both drawing stages accept a new first pattern. With a minimum of 4, three cells give
		// DrawTooShort and five cells move on to Confirm.
		if (stage == Stage.Draw || stage == Stage.DrawTooShort) {
			if (pattern.size() < minPatternSize) {
				updateStage(Stage.DrawTooShort);
				securityGesturePvSet.setDisplayMode(PatternView.DisplayMode.Wrong);
				postClearPatternRunnable();
				return;
			}
			patternInfo = pattern;
			updateStage(Stage.Confirm);
			// Clears the board after a second so the user confirms on an empty grid.
			postClearPatternRunnable();
		} else if (PatternView.patternToString(pattern).equals(PatternView.patternToString(patternInfo))) {
			GestureService.savePattern(this, PatternView.patternToString(pattern));
			GestureService.setOpen(this, true);
			startService(new Intent(this, GestureService.class));
			Toast.makeText(this, "手势密码设置成功", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			// A mismatch keeps the first pattern, so the user only retries the confirmation.
			updateStage(Stage.ConfirmWrong);
			securityGesturePvSet.setDisplayMode(PatternView.DisplayMode.Wrong);
			postClearPatternRunnable();
		}
	}

	private void updateStage(Stage stage) {
		this.stage = stage;
		// Only the too-short hint takes an argument, the minimum size; with a minimum of 4 its
		// string is formatted with 4.
		securityGestureTvHint.setText(stage == Stage.DrawTooShort ? getString(stage.messageId, minPatternSize) : getString(stage.messageId));
		securityGesturePvSet.setEnabled(stage.patternEnabled);
	}

	private void postClearPatternRunnable() {
		removeClearPatternRunnable();
		securityGesturePvSet.postDelayed(clearPatternRunnable, 1000);
	}

	private void removeClearPatternRunnable() {
		securityGesturePvSet.removeCallbacks(clearPatternRunnable);
	}

	@Override
	protected void onDestroy() {
		removeClearPatternRunnable();
		WellebexUserManager.getInstance().unRegister(this);
		super.onDestroy();
	}

	/**
	 * Each stage pairs a hint string with whether the board accepts input; all four stages accept
	 * it.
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
