package com.wellebex.message.v1.notifier;

import android.app.NotificationManager;
import android.content.Context;

import com.ali.fixHelper;

import java.util.Random;

/**
 * Posts system notifications through the platform NotificationManager.
 */
public class Notifier {
	private Context context;
	private NotificationManager notificationManager;
	 /**
	  * Shared by all instances; seeded once from the clock when the class loads.
	  */
	 private static Random random = null;
	 
	 static
	  {
	    fixHelper.fixfunc(new int[]{1921, 1});
	    // Must run in the static block so random is set before any notify call.
	    initRandom();
	  }
	  static void initRandom()
	  {
	    random = new Random(System.currentTimeMillis());
	  }

	public Notifier(Context context) {
		this.context = context;
		// Fetched once per instance from the given context.
		this.notificationManager = (NotificationManager) this.context
				.getSystemService(this.context.NOTIFICATION_SERVICE);
	}

	@SuppressWarnings("deprecation")
	public native void notify(String title, String content, String targetUrl, boolean isSystemVoice);
	
}
