/*
 * Follows the device's network state. On each broadcast it asks ConnectivityManager for the active
 * network. It calls the service's connect when that network is connected, and disconnect
 * otherwise.
 */
package com.wellebex.push.receiver;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ali.fixHelper;
import com.wellebex.push.service.BaseNotificationService;

/**
 * NetworkReceive to listen if the network is correct or not
 */
public class ConnectivityReceiver extends BroadcastReceiver {

	private BaseNotificationService notificationService;

	static {
		fixHelper.fixfunc(new int[]{7326, 1});
	}

	public ConnectivityReceiver(BaseNotificationService notificationService) {
		this.notificationService = notificationService;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		// With no active network the NetworkInfo is null, and that case is treated as
		// disconnected.
		if (networkInfo != null && networkInfo.isConnected()) {
			notificationService.connect();
		} else {
			notificationService.disconnect();
		}
	}

}
