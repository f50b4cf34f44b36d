package com.wellebex.main.v1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class SplashActivity$1 extends MaterialDialog.ButtonCallback {
	final SplashActivity this$0;
	/**
	 * Package name captured when the dialog was built, so both button handlers see the same value.
	 */
	private final String val$originalPackage;

	static {
		fixHelper.fixfunc(new int[] { 875, 876 });
	}

	SplashActivity$1(SplashActivity activity, String originalPackage) {
		super();
		this$0 = activity;
		val$originalPackage = originalPackage;
	}

	@Override
	public native void onNegative(MaterialDialog dialog);

	@Override
	public native void onPositive(MaterialDialog dialog);
}
