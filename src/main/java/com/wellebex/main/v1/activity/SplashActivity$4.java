/*
 * Buttons of the retry dialog that appears when no navigation items are cached once both startup
 * requests end: negative closes the screen, positive recreates it so initLayout runs again.
 */
package com.wellebex.main.v1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class SplashActivity$4 extends MaterialDialog.ButtonCallback {
	final SplashActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 919, 920 });
	}

	SplashActivity$4(SplashActivity activity) {
		super();
		this$0 = activity;
	}

	@Override
	public void onNegative(MaterialDialog dialog) {
		this$0.finish();
	}

	/**
	 * 重试：重新走一遍启动
	 */
	@Override
	public void onPositive(MaterialDialog dialog) {
		this$0.recreate();
	}
}
