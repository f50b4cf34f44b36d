package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's client. The position is the setting "baidu.location"
 * (system property "lat,lon[,radius m]"); without it no fix is given, as without a signal.
 * Fixes arrive on the main thread, at start and then every scan span.
 */
public class LocationClient {
	public static final String SETTING = "baidu.location";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable fix = new Runnable() {
		@Override
		public void run() {
			String value = System.getProperty(SETTING);
			if (!started) {
				return;
			}
			if (value != null && !value.isEmpty()) {
				String[] p = value.split(",");
				// Without a third part, the radius is a fixed 30 m; the Baidu client reports the
				// measured accuracy.
				BDLocation location = new BDLocation(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()),
						p.length > 2 ? Float.parseFloat(p[2].trim()) : 30f);
				for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
					l.onReceiveLocation(location);
				}
			}
			if (option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	/**
	 * The context is ignored here; the Baidu client uses it to reach the device's location
	 * services.
	 */
	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (!started) {
			started = true;
			handler.post(fix);
		}
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(fix);
	}
}
