/*
 * Shows a short toast with the text stored under the "message" extra of each broadcast it
 * receives; a missing or empty message shows nothing.
 */
package com.wellebex.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ali.fixHelper;

public class ToastReceiver extends BroadcastReceiver {

	/** 要显示的文字 */
	public static final String EXTRA_MESSAGE = "message";

	// 绑定本地方法实现
	static {
		fixHelper.fixfunc(new int[]{5367, 1});
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String message = intent.getStringExtra(EXTRA_MESSAGE);
		// TextUtils.isEmpty treats an absent (null) extra the same as an empty string.
		if (!TextUtils.isEmpty(message)) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	}
}
