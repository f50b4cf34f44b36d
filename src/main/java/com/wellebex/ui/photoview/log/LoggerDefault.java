/*
 * Implements Logger by passing each call straight to android.util.Log at the matching level, with
 * or without a Throwable.
 */
package com.wellebex.ui.photoview.log;

import android.util.Log;

import com.ali.fixHelper;

public class LoggerDefault implements Logger {
	   static {
			fixHelper.fixfunc(new int[] { 1713, 1714, 1715, 1716, 1717,
					1718, 1719, 1720, 1721, 1722 });
		}

	/**
	 * Each method returns Log's result, which is the number of bytes written, unchanged.
	 */
	public int d(String tag, String msg) {
		return Log.d(tag, msg);
	}

	public int d(String tag, String msg, Throwable tr) {
		return Log.d(tag, msg, tr);
	}

	public int e(String tag, String msg) {
		return Log.e(tag, msg);
	}

	public int e(String tag, String msg, Throwable tr) {
		return Log.e(tag, msg, tr);
	}

	public int i(String tag, String msg) {
		return Log.i(tag, msg);
	}

	public int i(String tag, String msg, Throwable tr) {
		return Log.i(tag, msg, tr);
	}

	public int v(String tag, String msg) {
		return Log.v(tag, msg);
	}

	public int v(String tag, String msg, Throwable tr) {
		return Log.v(tag, msg, tr);
	}

	public int w(String tag, String msg) {
		return Log.w(tag, msg);
	}

	public int w(String tag, String msg, Throwable tr) {
		return Log.w(tag, msg, tr);
	}
}
