package com.wellebex.ui.photoview.log;

import com.ali.fixHelper;

/**
 * Each log level comes as a plain overload and one that also takes a Throwable; every method
 * returns an int.
 */
public class LoggerDefault implements Logger {
	   static {
			fixHelper.fixfunc(new int[] { 1713, 1714, 1715, 1716, 1717,
					1718, 1719, 1720, 1721, 1722 });
		}

	public native int d(String tag, String msg);

	public native int d(String tag, String msg, Throwable tr);

	public native int e(String tag, String msg);

	public native int e(String tag, String msg, Throwable tr);

	public native int i(String tag, String msg);

	public native int i(String tag, String msg, Throwable tr);

	public native int v(String tag, String msg);

	public native int v(String tag, String msg, Throwable tr);

	public native int w(String tag, String msg);

	public native int w(String tag, String msg, Throwable tr);
}
