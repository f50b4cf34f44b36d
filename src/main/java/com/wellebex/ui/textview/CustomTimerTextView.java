/*
 * Counts down a millisecond value in one-second steps on the view's message queue and reports each
 * remaining value to an optional listener. setTimes stops any running chain, stores the start
 * value and starts a new one. run() reposts itself until the value drops below zero or stopRun
 * clears the flag.
 */
package com.wellebex.ui.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * 倒计时TextView
 */
public class CustomTimerTextView extends TextView implements Runnable {
	private boolean run = false;
	private TimerCountDownListener mListener;
	/**
	 * Milliseconds despite the name: setTimes(3000) reports 3000, 2000, 1000, 0, then stops.
	 */
	private long mSecond;

	static {
		fixHelper.fixfunc(new int[]{8245, 8246, 8247, 8248, 8249, 8250});
	}
	
	public CustomTimerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isRun() {
		return run;
	}

	public void setListener(TimerCountDownListener mListener) {
		this.mListener = mListener;
	}

	/**
	 * 设置倒计时开始时间
	 *<p>
	 *@param time 
	 */
	public void setTimes(long time) {
		stopRun();
		mSecond = time;
		beginRun();
	}

	/**
	 * beginRun 开始计时
	 */
	public void beginRun() {
		// Prevents a second parallel chain that would double the tick rate.
		if (!run) {
			run = true;
			// 由主线程消息每秒驱动一次，不阻塞调用者
			postDelayed(this, 1000);
		}
	}

	public void stopRun() {
		run = false;
		removeCallbacks(this);
	}

	@Override
	public void run() {
		// 剩余毫秒数，每秒减 1000，到 0 为止
		if (run && mSecond >= 0) {
			if (mListener != null) {
				mListener.onCountDowm(mSecond);
			}
			mSecond -= 1000;
			postDelayed(this, 1000);
		} else {
			stopRun();
		}
	}

	public interface TimerCountDownListener {
		void onCountDowm(long time);
	}

}
