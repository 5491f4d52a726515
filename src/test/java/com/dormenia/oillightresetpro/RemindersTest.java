/*
 * Checks the reminder notifications: the daily alarm that the splash screen schedules, the
 * reminder service, and the payment intent service's price selection. Each reminder must carry the
 * given title, the fixed text and a content intent that opens SplashActivity.
 */
package com.dormenia.oillightresetpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.dormenia.oillightresetpro.activities.SplashActivity;
import com.dormenia.oillightresetpro.gpay.PaymentNotificationIntentService;
import com.dormenia.oillightresetpro.service.NotificationService;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RemindersTest extends AppTestSupport {

    private void assertReminder(Notification reminder, String title) {
        assertEquals(title, reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Its time to Check the New Cars!", reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void eachDailyAlarmPostsAnotherReminderThatOpensTheApp() throws Exception {
        start(SplashActivity.class);
        // The alarm's PendingIntent is fired twice by hand, and two posted notifications show that
        // a second firing adds a reminder rather than replacing the first.
        PendingIntent alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation;
        alarm.send();
        alarm.send();
        idle(0);

        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(2, posted.size());
        assertReminder(posted.get(1), app.getString(R.string.app_name));
    }

    @Test
    public void theReminderServicePostsNotificationZero() {
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Here the title is the literal app title, looked up by notification id 0.
        assertReminder(shadowOf(manager).getNotification(0), "Oil Light Reset Pro");
    }

    @Test
    public void aPriceSelectionKeepsTheChosenPrice() {
        // The price is the tail of the action string: "...SELECT_PRICE1.99" must leave "1.99" in
        // preferences.
        Intent select = new Intent("com.google.android.gms.samples.wallet.SELECT_PRICE1.99");
        Robolectric.buildIntentService(PaymentNotificationIntentService.class, select).create().get()
                .onHandleIntent(select);
        idle(0);
        assertEquals("1.99", prefs().getString("SELECTED_PRICE", null));
    }
}
