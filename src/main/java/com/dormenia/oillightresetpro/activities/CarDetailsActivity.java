/*
 * Shows the text of one CarModel, passed in the intent as the serializable extra "data", with a
 * share action, scroll-to-top, banner ads, and rewarded-ad unlocks for font size and typeface.
 * onCreate counts the visit, loads a rewarded ad, reads both lock flags from their own preferences
 * files and wires every control. The size and font controls act only once their flag is false.
 * Tapping an unlock label shows a loaded ad and sets unlockTarget, and onRewarded reads that
 * target to clear the matching flag in memory and on disk. The lifecycle methods forward to the
 * rewarded ad, and onResume reacts to the shared AppState singleton.
 */
package com.dormenia.oillightresetpro.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import com.carmanual.app.helpers.AdBanner;
import com.carmanual.app.helpers.AppState;
import com.carmanual.app.helpers.CarModel;

import com.dormenia.oillightresetpro.R;
import com.dormenia.oillightresetpro.custom.CustomFontTextView;

public class CarDetailsActivity extends AppCompatActivity
        implements View.OnClickListener, RewardedVideoAdListener {

    public CarDetailsActivity activity;
    public AppState appState = AppState.getInstance();
    public CarModel carData;
    public ImageView shareButton;
    public TextView contentText;
    public LinearLayout adsLayout, adsLayout2;
    public ScrollView scrollView;
    public CustomFontTextView shareText;
    public ImageView increaseFontButton, decreaseFontButton;
    /**
     * fontSize starts at 14 for the counter and the setTextSize calls. unlockTarget stays -1 until
     * an unlock label is tapped, then becomes 0 for size or 1 for font; onRewarded ignores any
     * other value.
     */
    public int fontSize = 14, unlockTarget = -1;
    public TextView fontSample1, fontSample2, fontSample3, fontSizeText;
    public SharedPreferences.Editor fontEditor, sizeEditor;
    public SharedPreferences prefs, fontPrefs, sizePrefs;
    /**
     * Both flags default to true, so a fresh install starts with both features locked.
     */
    public boolean fontLocked, sizeLocked;
    public TextView unlockSizeText, unlockFontText;
    public RewardedVideoAd rewardedAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_car_details);
        activity = this;

        prefs = getSharedPreferences(activity.getPackageName(), MODE_PRIVATE);
        scrollView = (ScrollView) findViewById(R.id.scrollView);

        ImageView setting = (ImageView) findViewById(R.id.btn_setting);

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(activity, SettingsActivity.class);
                startActivity(i);
            }
        });

        // Counts every opening of this screen in the package-named preferences file; for example,
        // a stored 0 becomes 1.
        int readCount = prefs.getInt("KEY_READ_COUNT", 0) + 1;
        prefs.edit().putInt("KEY_READ_COUNT", readCount).apply();

        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.setRewardedVideoAdListener(this);
        // The ad is requested up front so it may be ready before an unlock label is tapped.
        loadRewardedAd();
        fontPrefs = getSharedPreferences("oillightresetproapp_font", MODE_PRIVATE);
        fontEditor = fontPrefs.edit();
        sizePrefs = getSharedPreferences("oillightresetproapp_size", MODE_PRIVATE);
        sizeEditor = sizePrefs.edit();
        fontLocked = fontPrefs.getBoolean("isFontLocked", true);
        sizeLocked = sizePrefs.getBoolean("isSizeLocked", true);

        unlockSizeText = (TextView) findViewById(R.id.tvUnlock);
        unlockFontText = (TextView) findViewById(R.id.tvUnlock2);

        unlockSizeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no ad is ready, the tap only starts another load, and the user has to tap
                // again later.
                if (rewardedAd.isLoaded()) {
                    rewardedAd.show();
                    // onRewarded reads this value when the reward arrives, so the label tapped
                    // last decides which feature unlocks.
                    unlockTarget = 0;
                } else {
                    loadRewardedAd();
                }

            }
        });

        unlockFontText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rewardedAd.isLoaded()) {
                    rewardedAd.show();
                    unlockTarget = 1;
                } else {
                    loadRewardedAd();
                }
            }
        });

        // Labels for features unlocked on an earlier run are hidden, while the flags keep the
        // values read above.
        if (sizeLocked == false) {
            unlockSizeText.setVisibility(View.GONE);
        }

        if (fontLocked == false) {
            unlockFontText.setVisibility(View.GONE);
        }

        ImageView goToTop = (ImageView) findViewById(R.id.btn_gotop);
        EditText searchEditText = (EditText) findViewById(R.id.edit_search);
        Button cancelButton = (Button) findViewById(R.id.btn_cancel);
        goToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollView.smoothScrollTo(0, 0);
            }
        });

        // font size
        fontSample1 = (TextView) findViewById(R.id.tvFont1);
        fontSample2 = (TextView) findViewById(R.id.tvFont2);
        fontSample3 = (TextView) findViewById(R.id.tvFont3);
        fontSizeText = (TextView) findViewById(R.id.txtFont);

        increaseFontButton = (ImageView) findViewById(R.id.imgIncFont);
        decreaseFontButton = (ImageView) findViewById(R.id.imgDecFont);
        increaseFontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check reads the field directly, so an unlock granted in onRewarded takes
                // effect without reopening the screen.
                if (sizeLocked) {
                    Toast.makeText(activity, "Click Unlock button to enable this feature", Toast.LENGTH_LONG).show();
                } else {
                    // Steps are 2; the decrease stops at 2 so the steps stay visible.
                    fontSize += 2;
                    fontSizeText.setText("" + fontSize);
                    // setTextSize takes scaled pixels; for example, two taps from 14 give 18.
                    contentText.setTextSize(fontSize);
                }
            }
        });
        decreaseFontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sizeLocked) {
                    Toast.makeText(activity, "Click Unlock button to enable this feature", Toast.LENGTH_LONG).show();
                } else {
                    // Example: from 4, one tap gives 2, and further taps stay at 2 while still
                    // rewriting the label and text size.
                    if (fontSize > 2) fontSize -= 2;
                    fontSizeText.setText("" + fontSize);
                    contentText.setTextSize(fontSize);
                }
            }
        });

        try {
            try {
                // The banners and ad setup run only when AppState says to show ads; otherwise
                // adsLayout stays null, which onResume checks.
                if (appState.showAds) {
                    //attach Ads
                    adsLayout = (LinearLayout) findViewById(R.id.lay_adds);
                    adsLayout2 = (LinearLayout) findViewById(R.id.lay_adds2);
                    AdBanner.attachBanner(activity, adsLayout2);
                    AdBanner.attachBanner(activity, adsLayout);
                    AdBanner.initAds(activity, false);
                }
                shareText = (CustomFontTextView) findViewById(R.id.txtShare);
                shareText.setOnClickListener(this);


                shareButton = (ImageView) findViewById(R.id.btn_share);
                shareButton.setOnClickListener(this);


                this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                contentText = (TextView) findViewById(R.id.reset_txt1);

                // A missing extra leaves carData null, so the split throws. The catch logs it and
                // contentText keeps what the layout gave it, and the font listeners below are
                // still attached.
                carData = (CarModel) getIntent().getSerializableExtra("data");
                // Content is split on carriage returns. Example: "A\rB" becomes "A\n \nB\n \n",
                // with each piece trimmed and followed by a blank line.
                String[] carArray = carData.content.split("\r");

                StringBuffer sbText = new StringBuffer();
                //put each line of the content in its own paragraph
                for (String typeArray : carArray) {
                    typeArray = typeArray.trim() + "\n \n";
                    sbText.append(typeArray);
                }
                contentText.setText("" + sbText.toString());


            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
        }

        //font click listener
        fontSample1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fontLocked) {
                    Toast.makeText(activity, "Click Unlock button to enable this feature", Toast.LENGTH_LONG).show();
                } else {
                    // The typeface is loaded from the assets folder on each tap and is not saved,
                    // so it resets when the screen opens again.
                    Typeface myCustomFont1 = Typeface.createFromAsset(getAssets(), "dancing_script_regular.ttf");
                    contentText.setTypeface(myCustomFont1);
                }
            }
        });
        fontSample2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fontLocked) {
                    Toast.makeText(activity, "Click Unlock button to enable this feature", Toast.LENGTH_LONG).show();
                } else {
                    Typeface myCustomFont2 = Typeface.createFromAsset(getAssets(), "dancing_script_bold.ttf");
                    contentText.setTypeface(myCustomFont2);
                }
            }
        });
        fontSample3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fontLocked) {
                    Toast.makeText(activity, "Click Unlock button to enable this feature", Toast.LENGTH_LONG).show();
                } else {
                    Typeface myCustomFont3 = Typeface.createFromAsset(getAssets(), "heebo_regular.ttf");
                    contentText.setTypeface(myCustomFont3);
                }
            }
        });

    }


    @Override
    public void onClick(View view) {
        try {
            // The icon and the text label open the same chooser, which shares the store link as
            // plain text.
            if (view == shareButton || view == shareText) {

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");


                String Link = "https://play.google.com/store/apps/details?id=com.dormenia.oillightresetpro";//Your Appplication Play Store link.

                // This flag removes the chosen share target from the task when the task is reset,
                // for example when it is relaunched from the launcher.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

                intent.putExtra(Intent.EXTRA_SUBJECT, "Link to share");
                intent.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, Link);

                startActivity(Intent.createChooser(intent, "Share link!"));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        rewardedAd.destroy(this);
        AdBanner.initAds(activity, false);
        Log.e("DESTROYED CALL", "DESTROYED");
    }

    @Override
    public void onResume() {
        super.onResume();
        rewardedAd.resume(this);
        try {
            try {
                appState = AppState.getInstance();
                // The singleton is read again on every resume. Both banners are hidden here when
                // ads are off.
                if (!appState.showAds && adsLayout != null) {
                    adsLayout.setVisibility(View.GONE);
                    adsLayout2.setVisibility(View.GONE);
                }
                // Code that sets AppState.shouldFinish makes this screen close on its next resume.
                if (appState.shouldFinish) {
                    finish();
                }
            } catch (NullPointerException null_pointer) {
                null_pointer.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {

            }
        } finally {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        rewardedAd.pause(this);
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Each call requests a new rewarded ad. It runs on create, when unlock is tapped before an ad
     * is ready, and from onRewardedVideoAdFailedToLoad(int) and onRewardedVideoAdClosed().
     */
    public final void loadRewardedAd() {

        // Each request uses a fresh AdRequest with no extra settings.
        rewardedAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }

    // reward earned: unlock the feature whose unlock button was tapped
    @Override
    public void onRewarded(RewardItem reward) {

        try {

            rewardedAd.destroy(activity);
            // commit writes synchronously, so the unlock survives even if the activity is
            // destroyed right after. The next onCreate then reads false and hides the label.
            if (unlockTarget == 1) {
                fontLocked = false;
                unlockFontText.setVisibility(View.GONE);
                fontEditor.putBoolean("isFontLocked", false);
                fontEditor.commit();
            }
            if (unlockTarget == 0) {
                sizeEditor.putBoolean("isSizeLocked", false);
                sizeEditor.commit();
                unlockSizeText.setVisibility(View.GONE);
                sizeLocked = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        try {
            // A failed load retries at once with a new request; the error code passed in is not
            // used.
            loadRewardedAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRewardedVideoAdClosed() {
        try {
            // Same reload as in onRewardedVideoAdFailedToLoad(int), so an ad stays available for
            // the other unlock button.
            loadRewardedAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }
}
