/*
 * Countdown for the splash screen, started by loadAdvertisePic with a one-second interval; each
 * tick shows the seconds left, and the finish disables skip and moves on.
 */
package com.wellebex.main.v1.activity;

import android.os.CountDownTimer;

import com.ali.fixHelper;
import com.wellebex.R;

class SplashActivity$6 extends CountDownTimer {
	final SplashActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 935, 936 });
	}

	SplashActivity$6(SplashActivity activity, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this$0 = activity;
	}

	@Override
	public void onFinish() {
		SplashActivity.access$9(this$0).setEnabled(false);
		SplashActivity.access$7(this$0);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Rounds up, so a partial second counts as a whole one: 1500 ms left gives (1500 + 999) /
		// 1000 = 2.
		SplashActivity.access$8(this$0).setText(this$0.getString(R.string.wellebex_main_splash_time,
				(millisUntilFinished + 999) / 1000));
	}
}
