package com.wellebex.core.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.ali.fixHelper;

/**  
 * @Title PixValue.java 
 */
public enum PixValue {
	dip {
		static {
			// This must run when the constant's body class loads, before valueOf is first called,
			// because the method has no Java body.
			fixHelper.fixfunc(new int[]{8535, 1});
		}

		@Override
		public float valueOf(float px) {
			return px * m.density;
		}
	},
	sp {
		static {
			fixHelper.fixfunc(new int[]{8506, 1});
		}

		@Override
		public float valueOf(float px) {
			return px * m.scaledDensity;
		}
	};
	// get the writable system metrics
	public static DisplayMetrics m = Resources.getSystem().getDisplayMetrics();

	/**
	 * get screen width
	 */
	public static int width() {
		return m.widthPixels;
	}

	/**
	 * get screen height
	 */
	public static int height() {
		return m.heightPixels;
	}

	/**
	 * get the rate by screen area size (compare to a basic screen area size)
	 * 1 means the current one 2 means double compare to the basic one
	 */
	public static float scale() {
		// This is the display density (dpi / 160), not an area ratio. For example, a 320 dpi
		// screen gives 2.0.
		return m.density;
	}

	// the value for system components, such as button's height 20 (pixel)
	public abstract float valueOf(float px);
}
