package com.wellebex.main.v1.activity;

import android.os.CountDownTimer;

import com.ali.fixHelper;

class SplashActivity$6 extends CountDownTimer {
	final SplashActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 935, 936 });
	}

	/**
	 * CountDownTimer posts to the Looper of the creating thread, so build it on a thread that has
	 * one.
	 */
	SplashActivity$6(SplashActivity activity, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this$0 = activity;
	}

	@Override
	public native void onFinish();

	@Override
	public native void onTick(long millisUntilFinished);
}
