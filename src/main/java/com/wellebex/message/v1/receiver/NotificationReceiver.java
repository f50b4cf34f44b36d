package com.wellebex.message.v1.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ali.fixHelper;

/**
 * Receives notification broadcasts; onReceive runs on the main thread, so work there must stay
 * short.
 */
public class NotificationReceiver extends BroadcastReceiver {
	static {
		fixHelper.fixfunc(new int[]{7918, 1});
	}

	@Override
	public native void onReceive(Context context, Intent intent);
}
