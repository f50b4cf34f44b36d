package com.wellebex.ui.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * 倒计时TextView
 */
public class CustomTimerTextView extends TextView implements Runnable {
	/**
	 * Not volatile, and read in a loop on the calling thread. stopRun from another thread is not
	 * guaranteed to be seen.
	 */
	private boolean run = false;
	private TimerCountDownListener mListener;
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
		// Clearing the flag first lets beginRun restart even while a countdown is marked running.
		run=false;
		mSecond = time;
		beginRun();
	}

	/**
	 * beginRun 开始计时
	 */
	public void beginRun() {
		if (!run) {
			run = true;
			// Calls run directly, not through a Thread, so this blocks the caller about one second
			// per tick. On the UI thread it freezes the view.
			run();
		}
	}

	public void stopRun() {
		run = false;
	}

	@Override
	public void run() {
		while (run) {
			// Counts down to 0 inclusive. For time 3 the listener gets 3, 2, 1, 0: four calls over
			// about four seconds.
			if (mSecond < 0)
				break;
			try {
				Thread.sleep(1000);
				if (mListener != null) {
					mListener.onCountDowm(mSecond);
				}
				mSecond--;
			} catch (InterruptedException e) {
				// An interrupt ends the countdown early, and the final stopRun clears the flag.
				break;
			}
		}
		stopRun();
	}

	public interface TimerCountDownListener {
		void onCountDowm(long time);
	}

}
