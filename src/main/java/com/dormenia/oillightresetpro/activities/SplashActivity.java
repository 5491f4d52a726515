/*
 * Launch screen. It plays entry animations, sets lock flags in two preference files and schedules
 * a repeating daily alarm aimed at DailyNotificationReceiver. After 2.5 seconds it opens the first
 * onboarding screen whose flag is still false, or ActivityIntro when all three flags are set, then
 * finishes.
 */
package com.dormenia.oillightresetpro.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.dormenia.oillightresetpro.R;
import com.dormenia.oillightresetpro.receiver.DailyNotificationReceiver;

import java.util.Calendar;

public class SplashActivity extends AppCompatActivity {

    /**
     * Holds this activity so the delayed Runnable can start the next screen with it as the
     * Context.
     */
    public SplashActivity activity;
    public SharedPreferences fontPrefs;
    public SharedPreferences.Editor fontPrefsEdit;
    public SharedPreferences sizePrefs;
    public SharedPreferences.Editor sizePrefsEdit;
    public SharedPreferences userPrefs;
    public Animation topAnimation,bottomAnimation;
    public ImageView topImage;
    public TextView titleView,versionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        titleView = (TextView) findViewById(R.id.tv_title);
        versionView = (TextView) findViewById(R.id.tvVersion);
        topImage = (ImageView) findViewById(R.id.imgTop);
        this.activity = this;
        // Initializes the Audience Network SDK at launch, before any later screen requests its
        // ads.
        AudienceNetworkAds.initialize(this);
        this.fontPrefs = getSharedPreferences("oillightresetproapp_font", 0);
        this.fontPrefsEdit = this.fontPrefs.edit();
        this.sizePrefs = getSharedPreferences("oillightresetproapp_size", 0);
        this.sizePrefsEdit = this.sizePrefs.edit();

        userPrefs = getSharedPreferences(activity.getPackageName(),0);

        this.sizePrefs.edit();
        // commit() writes synchronously, and both lock flags are set to true again on every
        // launch, whatever was stored before.
        this.fontPrefsEdit.putBoolean("isFontLocked", true);
        this.fontPrefsEdit.commit();
        this.sizePrefsEdit.putBoolean("isSizeLocked", true);
        this.sizePrefsEdit.commit();

        // Daily reminder at 13:30
        Calendar calendar = Calendar.getInstance();
        // The next 13:30 is found by moving to tomorrow if today's has passed. At 15:00 the time
        // is already past, so the alarm starts tomorrow at 13:30; at 09:00 it starts today.
        calendar.set(Calendar.HOUR_OF_DAY, 13);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.SECOND, 0);
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        Intent intent = new Intent(this, DailyNotificationReceiver.class);

        // Request code 0 with the same Intent gives the same PendingIntent on each launch, and
        // setRepeating with a matching PendingIntent replaces the earlier alarm instead of adding
        // another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast( this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP can wake the device, and from API 19 onward repeating alarms are inexact, so
        // delivery may drift from 13:30.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

        //animation

        topAnimation =
                AnimationUtils.loadAnimation(this, R.anim.uptodown);
        bottomAnimation =
                AnimationUtils.loadAnimation(this, R.anim.downtoup);

        topImage.setAnimation(topAnimation);
        // The title and version views share one Animation object, so they move together.
        titleView.setAnimation(bottomAnimation);
        versionView.setAnimation(bottomAnimation);


        // The Handler is created on the main thread, so the Runnable runs there after 2500 ms,
        // when starting an activity is allowed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent;

                // Flags are checked in the order name, email, vehicle type. For example, with name
                // and email set but no hasVehicleType the user lands on QuestionaireActivity.
                // ProfileActivity and QuestionaireActivity write these same flags.
                if (!userPrefs.getBoolean("hasNameEntered", false)) {

                    intent = new Intent(activity, AskNameActivity.class);
                } else if (!userPrefs.getBoolean("hasEmailEntered", false)) {

                    intent = new Intent(activity, AskEmailActivity.class);
                } else if (!userPrefs.getBoolean("hasVehicleType", false))
                {
                    intent = new Intent(activity, QuestionaireActivity.class);
                }

                else  intent = new Intent(activity, ActivityIntro.class);



                activity.startActivity(intent);
                // Finishing removes the splash from the back stack, so Back does not replay it.
                SplashActivity.this.finish();
            }
        }, 2500);
    }
}
