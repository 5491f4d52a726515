package com.dormenia.oillightresetpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.view.View;

import com.dormenia.oillightresetpro.activities.ActivityIntro;
import com.dormenia.oillightresetpro.activities.AskEmailActivity;
import com.dormenia.oillightresetpro.activities.AskNameActivity;
import com.dormenia.oillightresetpro.activities.QuestionaireActivity;
import com.dormenia.oillightresetpro.activities.SplashActivity;
import com.dormenia.oillightresetpro.receiver.DailyNotificationReceiver;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Checks the splash screen. It schedules a daily reminder alarm and stores both font locks. After
 * 2.5 s it opens the first onboarding screen whose flag is not yet set, or the intro once all
 * three are set.
 */
public class LaunchTest extends AppTestSupport {

    @Test
    public void splashSetsTheDailyReminderLocksFontsAndAsksForTheNameAfterTwoAndAHalfSeconds() {
        // Launched at 14:30 local time, after the reminder's time of day
        TimeZone zone = TimeZone.getDefault();
        // Minutes to add to UTC so that local time reads 14:30: with UTC at 09:10 it is 870 - 550
        // = 320, giving GMT+05:20, and floorMod keeps it within 0 to 1439 when UTC is past 14:30.
        int offset = Math.floorMod(14 * 60 + 30 - (int) (System.currentTimeMillis() / 60000 % 1440), 1440);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:%02d", offset / 60, offset % 60)));
        try {
            launchAfterTheReminderTime();
        } finally {
            // Restores the machine's zone so later tests are not shifted.
            TimeZone.setDefault(zone);
        }
    }

    private void launchAfterTheReminderTime() {
        SplashActivity splash = start(SplashActivity.class);
        // Nothing opens before the delay, while the title is showing.
        assertNull(next(splash));
        assertEquals(View.VISIBLE, splash.titleView.getVisibility());

        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // The alarm is for 13:30 local time, and since launch is at 14:30, a trigger later than
        // now means tomorrow's 13:30.
        assertEquals(13, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(DailyNotificationReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Both lock flags default to false here, so true proves the splash wrote them.
        assertTrue(app.getSharedPreferences("oillightresetproapp_font", 0).getBoolean("isFontLocked", false));
        assertTrue(app.getSharedPreferences("oillightresetproapp_size", 0).getBoolean("isSizeLocked", false));

        // With no name stored, the name screen opens after 2.5 s and the splash finishes.
        idle(2500);
        assertOpens(splash, AskNameActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensTheFirstQuestionNotYetAnsweredThenTheIntro() {
        String[] flags = {"hasNameEntered", "hasEmailEntered", "hasVehicleType"};
        Class<?>[] screens = {AskEmailActivity.class, QuestionaireActivity.class, ActivityIntro.class};
        // Flags build up across passes because preferences persist within the test: the name alone
        // opens email, name and email open the questionnaire, and all three open the intro.
        for (int i = 0; i < flags.length; i++) {
            prefs().edit().putBoolean(flags[i], true).commit();
            SplashActivity splash = start(SplashActivity.class);
            idle(2500);
            assertOpens(splash, screens[i]);
        }
    }
}
