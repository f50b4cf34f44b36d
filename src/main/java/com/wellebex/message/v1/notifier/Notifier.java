/*
 * Posts a system notification for a received message. The constructor fetches the platform
 * NotificationManager, and each notify call builds and shows one notification. On API 26 and later
 * the channel is created first. A tap opens the app's web activity with the title and URL when a
 * target URL is given, and otherwise the app's launch screen.
 */
package com.wellebex.message.v1.notifier;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.main.v1.listener.NaviItemOnClickListener;

import java.util.Random;

public class Notifier {
	private static final String CHANNEL_ID = "wellebexMessage";
	private Context context;
	private NotificationManager notificationManager;
	 /**
	  * Shared random source seeded from the clock in the static initializer; it supplies both the
	  * PendingIntent request codes and the notification ids.
	  */
	 private static Random random = null;
	 
	 static
	  {
	    fixHelper.fixfunc(new int[]{1921, 1});
	    initRandom();
	  }
	  static void initRandom()
	  {
	    random = new Random(System.currentTimeMillis());
	  }

	public Notifier(Context context) {
		this.context = context;
		this.notificationManager = (NotificationManager) this.context
				.getSystemService(this.context.NOTIFICATION_SERVICE);
	}

	@SuppressWarnings("deprecation")
	public void notify(String title, String content, String targetUrl, boolean isSystemVoice) {
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			// Creating a channel that already exists does not fail, so this runs on each call.
			notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					context.getString(R.string.message_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		// 有地址时打开网页，否则打开应用
		Intent intent;
		if (TextUtils.isEmpty(targetUrl)) {
			intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		} else {
			intent = new Intent().setClassName(context, context.getString(R.string.wellebex_main_web_activity))
					.putExtra(NaviItemOnClickListener.EXTRA_TITLE, title)
					.putExtra(NaviItemOnClickListener.EXTRA_URL, targetUrl);
		}
		builder.setSmallIcon(R.drawable.wellebex_icon).setContentTitle(title).setContentText(content)
				.setTicker(content).setAutoCancel(true).setWhen(System.currentTimeMillis());
		// getLaunchIntentForPackage can return null, and then the notification has no tap action.
		if (intent != null) {
			// A random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does
			// not overwrite the extras of an earlier notification's intent.
			builder.setContentIntent(PendingIntent.getActivity(context, random.nextInt(), intent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}
		if (isSystemVoice) {
			builder.setDefaults(Notification.DEFAULT_SOUND);
		}
		// A random id means a new notification normally appears beside earlier ones instead of
		// replacing them.
		notificationManager.notify(random.nextInt(), builder.getNotification());
	}
	
}
