package com.wellebex.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ali.fixHelper;

/**
 * Receiver whose onReceive body is a native method bound in the static block below.
 */
public class ToastReceiver extends BroadcastReceiver {
	// 绑定本地方法实现
	static {
		// Runs when the class loads, so the native onReceive is bound before the system can
		// deliver a broadcast.
		fixHelper.fixfunc(new int[]{5367, 1});
	}

	@Override
	public native void onReceive(Context context, Intent intent);
}
