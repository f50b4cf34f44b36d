/*
 * Button callback for the dialog that asks the user to remove the package named by
 * originalPackage; both choices end in the system-config request, right away on negative or, on
 * positive, after the user comes back from the uninstall screen.
 */
package com.wellebex.main.v1.activity;

import android.content.Intent;
import android.net.Uri;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class SplashActivity$1 extends MaterialDialog.ButtonCallback {
	final SplashActivity this$0;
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
	public void onNegative(MaterialDialog dialog) {
		SplashActivity.access$1(this$0);
	}

	@Override
	public void onPositive(MaterialDialog dialog) {
		// 打开系统卸载页面，返回后在 onResume 中继续启动
		SplashActivity.access$0(this$0, true);
		// The flag is set before startActivity, so onResume sees it when the uninstall screen
		// closes.
		this$0.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + val$originalPackage)));
	}
}
