/*
 * Shows a four-page image walkthrough in a ViewPager with four dot indicators, a next button and a
 * skip button, then opens HomeActivity. onCreate wires the views, builds the page list and sets
 * the adapter. Every page change, by swipe or by the next button, goes through updateIndicators to
 * redraw the dots and the next button image. Tapping next on the last page records in a private
 * preferences file that the intro was watched, and showSkipIfWatched reads that flag to reveal the
 * skip button. Skip leaves at once without setting the flag.
 */
package com.dormenia.oillightresetpro.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.common.core.intro.IntroItem;
import app.common.core.intro.IntroPagerAdapter;
import com.carmanual.app.helpers.AdBanner;

import com.dormenia.oillightresetpro.R;

import java.util.ArrayList;

/**
 * Views and preferences are held in public fields, and activity points to this instance so it can
 * serve as the Context for intents and banner ads.
 */
public class ActivityIntro extends AppCompatActivity implements View.OnClickListener {
    public IntroPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public ImageView nextButton, skipButton;
    public ImageView dot1, dot2, dot3, dot4;
    public ArrayList<IntroItem> introItems;
    public ActivityIntro activity;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    public LinearLayout adsLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_intro);
        activity = this;
        adsLayout = (LinearLayout) findViewById(R.id.lay_adds);
        AdBanner.attachBanner(activity, adsLayout);
        // finding view by id
        prefs = getSharedPreferences("oillightresetproapp_intro", MODE_PRIVATE);
        // One editor is created here and kept for the activity's life; onClick reuses it to commit
        // the watched flag.
        prefsEditor = prefs.edit();
        viewPager = (ViewPager) findViewById(R.id.intro_container);
        skipButton = (ImageView) findViewById(R.id.btn_skip);
        nextButton = (ImageView) findViewById(R.id.btn_next);
        dot1 = (ImageView) findViewById(R.id.img_1);
        dot2 = (ImageView) findViewById(R.id.img_2);
        dot3 = (ImageView) findViewById(R.id.img_3);
        dot4 = (ImageView) findViewById(R.id.img_4);
        // setting on click listener on skip and next button
        skipButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Only the onPageSelected callback does work here: it refreshes the dots and buttons when
        // the page changes. The other two callbacks are empty.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                updateIndicators();
            }
        });
        // adding data according to your need
        introItems = new ArrayList<>();
        // The order of these items is the page order, and updateIndicators expects exactly four
        // pages at indexes 0 to 3, matching dot1 to dot4.
        introItems.add(new IntroItem(R.drawable.intro_1));
        introItems.add(new IntroItem(R.drawable.intro_2));
        introItems.add(new IntroItem(R.drawable.intro_3));
        introItems.add(new IntroItem(R.drawable.intro_4));
        int no_of_images = introItems.size();
        // setting pager adapter for view pager
        pagerAdapter = new IntroPagerAdapter(getSupportFragmentManager(), introItems);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Marks the dot for the current page as selected and the others as unselected, then rechecks
     * the skip button. The next button shows the done image only on index 3, and any index above 3
     * matches no branch, so the views stay as they were.
     */
    public final void updateIndicators() {
        // handling pagination
        if (viewPager.getCurrentItem() == 0) {
            dot1.setImageResource(R.drawable.pagination_selected);
            dot2.setImageResource(R.drawable.pagination_unselected);
            dot3.setImageResource(R.drawable.pagination_unselected);
            dot4.setImageResource(R.drawable.pagination_unselected);
            showSkipIfWatched();
            nextButton.setImageResource(R.drawable.btn_next);
        } else if (viewPager.getCurrentItem() == 1) {

            dot1.setImageResource(R.drawable.pagination_unselected);
            dot2.setImageResource(R.drawable.pagination_selected);
            dot3.setImageResource(R.drawable.pagination_unselected);
            dot4.setImageResource(R.drawable.pagination_unselected);
            showSkipIfWatched();
            nextButton.setImageResource(R.drawable.btn_next);
        } else if (viewPager.getCurrentItem() == 2) {

            dot1.setImageResource(R.drawable.pagination_unselected);
            dot2.setImageResource(R.drawable.pagination_unselected);
            dot3.setImageResource(R.drawable.pagination_selected);
            dot4.setImageResource(R.drawable.pagination_unselected);
            showSkipIfWatched();
            nextButton.setImageResource(R.drawable.btn_next);
        } else if (viewPager.getCurrentItem() == 3) {
            dot1.setImageResource(R.drawable.pagination_unselected);
            dot2.setImageResource(R.drawable.pagination_unselected);
            dot3.setImageResource(R.drawable.pagination_unselected);
            dot4.setImageResource(R.drawable.pagination_selected);
            showSkipIfWatched();
            // Only the last page shows btn_done, which matches onClick, where next on the last
            // page ends the intro.
            nextButton.setImageResource(R.drawable.btn_done);
        }
    }

    /**
     * This method can only make the skip button visible and never hides it, so its starting
     * visibility comes from the layout. The flag it reads is written in onClick when next is
     * tapped on the last page.
     */
    public final void showSkipIfWatched() {
        if (prefs.getBoolean("isIntroAlreadyWatched",false) == true) {

            skipButton.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onClick(View view) {
        if (view == skipButton) {
            // Skipping opens HomeActivity without writing isIntroAlreadyWatched.
            Intent intent = new Intent(activity, HomeActivity.class);
            activity.startActivity(intent);
            finish();
        }
        if (view == nextButton) {

            int intCurrent = viewPager.getCurrentItem();
            // This is the index of the last page: with four items it is 3.
            int intTotal = introItems.size() - 1;

            // Example: from page 2, next moves to page 3 and updateIndicators switches to the done
            // image; on page 3 the else branch runs instead.
            if (intCurrent != intTotal) {
                viewPager.setCurrentItem(intCurrent + 1);
                // This call also runs through onPageSelected, so one tap refreshes the indicators
                // twice; since it only sets images, the result is the same.
                updateIndicators();
            } else {
                prefsEditor.putBoolean("isIntroAlreadyWatched", true);
                // commit writes synchronously, so the flag is stored before HomeActivity starts.
                prefsEditor.commit();
                Intent intent = new Intent(activity, HomeActivity.class);
                activity.startActivity(intent);
                // finish takes the intro off the back stack, so pressing back from HomeActivity
                // does not return here.
                finish();
            }
        }


    }

}
