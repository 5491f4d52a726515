/*
 * Turns an incoming broadcast into a notification that opens SplashActivity when tapped, with the
 * default notification sound, vibration and auto-cancel on tap.
 */
package com.dormenia.oillightresetpro.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.dormenia.oillightresetpro.R;
import com.dormenia.oillightresetpro.activities.SplashActivity;

public class DailyNotificationReceiver extends BroadcastReceiver {

	/**
	 * The id grows after each post. Notifications stack only while the same receiver instance
	 * handles several broadcasts; a new instance starts again at 0 and replaces the earlier one.
	 */
	public int	notificationCount = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		long when = System.currentTimeMillis();
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent notificationIntent = new Intent(context, SplashActivity.class);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates it, rather
		// than creating a new one on each broadcast.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, (String) null);

		builder.setSmallIcon(R.drawable.ic_app_md);
		builder.setContentTitle(context.getString(R.string.app_name));
		builder.setContentText("Its time to Check the New Cars!");

		// Also sets the default stream and, from API 21, notification audio attributes.
		builder.setSound(soundUri);

		// auto cancel
		builder.setAutoCancel(true);
		builder.setWhen(when);
		builder.setContentIntent(pendingIntent);
		// The pattern is in milliseconds, starting with a delay: wait 1000, vibrate 1000, pause
		// 1000, vibrate 1000, pause 1000.
		builder.setVibrate(new long[]{1000,1000,1000,1000, 1000});

		notificationManager.notify(notificationCount, builder.build());
		notificationCount++;
	}
}
