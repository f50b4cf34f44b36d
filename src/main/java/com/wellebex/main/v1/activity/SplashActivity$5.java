/*
 * Click handler for the splash skip button; it goes straight to the next screen, and
 * showNextActivity cancels the running countdown first.
 */
package com.wellebex.main.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class SplashActivity$5 extends OnClickEffectiveListener {
	final SplashActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 931, 1 });
	}

	SplashActivity$5(SplashActivity activity) {
		super();
		this$0 = activity;
	}

	@Override
	public void onClickEffective(View view) {
		SplashActivity.access$7(this$0);
	}
}
