package com.dormenia.oillightresetpro.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import b.f.d.g_2;

import com.dormenia.oillightresetpro.R;
import com.dormenia.oillightresetpro.activities.SplashActivity;

/**
 * Each broadcast posts one notification that opens SplashActivity.
 */
public class DailyNotificationReceiver extends BroadcastReceiver {

	public int	notificationCount = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		long when = System.currentTimeMillis();
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent notificationIntent = new Intent(context, SplashActivity.class);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across broadcasts.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

		g_2 builder = null;

		builder = new g_2(context, null);
		builder.O.icon = R.drawable.ic_app_md;
		builder.b(context.getString(R.string.app_name));
		builder.a("Its time to Check the New Cars!");

		// This is the same object as builder.O, so the fields set below go into what is posted.
		Notification notification = builder.O;
		notification.sound = soundUri;
		notification.audioStreamType = Notification.STREAM_DEFAULT;

		// Notification.audioAttributes exists only from API 21.
		if (Build.VERSION.SDK_INT >= 21)
		{
			notification.audioAttributes = new AudioAttributes.Builder()
					.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
					.setUsage(AudioAttributes.USAGE_NOTIFICATION)
					.build();
		}

		// auto cancel
		builder.a(Notification.FLAG_AUTO_CANCEL, true);
		builder.O.when = when;
		builder.f = pendingIntent;
		// Waits 1000 ms, then alternates vibrating and pausing for 1000 ms each.
		builder.O.vibrate = new long[]{1000,1000,1000,1000, 1000};

		// The id rises per call on this instance, so repeated calls add notifications instead of
		// replacing one.
		notificationManager.notify(notificationCount, builder.a());
		notificationCount++;
	}
}
