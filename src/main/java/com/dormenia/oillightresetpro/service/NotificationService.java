/*
 * A started service that posts a fixed notification each time it is started. Tapping the
 * notification opens SplashActivity. Because the id is always 0, each start replaces the previous
 * notification instead of adding another.
 */
package com.dormenia.oillightresetpro.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.dormenia.oillightresetpro.R;
import com.dormenia.oillightresetpro.activities.SplashActivity;

public class NotificationService extends Service
{
    /**
     * Fetched again on every start, so its value from earlier starts is never needed.
     */
    public NotificationManager	notificationManager;

    /**
     * Returning null means clients cannot bind; the service is used only by starting it.
     */
    @Override
    public IBinder onBind(Intent intent)
    {
        // Not used
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId)
    {
        super.onStart(intent, startId);
        long when = System.currentTimeMillis();

        notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, (String) null);
        Intent mIntent = new Intent(getApplicationContext(), SplashActivity.class);

        // Together, these flags reuse a SplashActivity already at the top of the task instead of
        // creating a new one, and close any activities above an existing instance.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setSmallIcon(R.drawable.ic_app_md);
        builder.setWhen(when);
        builder.setContentTitle("Oil Light Reset Pro");
        builder.setContentText("Its time to Check the New Cars!");

        Notification notification = builder.build();
        // Setting the flag on the built notification has the same effect as setAutoCancel(true) on
        // the builder: a tap dismisses it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Id 0 is fixed, so a second start overwrites the notification shown by the first.
        notificationManager.notify(0, notification);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
