package com.dormenia.oillightresetpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import com.dormenia.oillightresetpro.activities.HomeActivity;
import com.dormenia.oillightresetpro.activities.MainActivity;
import com.dormenia.oillightresetpro.activities.ProfileActivity;

import org.junit.Test;

/**
 * Checks the home screen: the stored read count shown with its number styled, and the controls
 * that open browsing, the store page and the profile.
 */
public class HomeTest extends AppTestSupport {

    @Test
    public void homeShowsTheStyledReadCountAndOpensStartUpgradeAndProfile() {
        // commit writes synchronously, so the count is in place before the activity reads it.
        prefs().edit().putInt("KEY_READ_COUNT", 3).commit();
        HomeActivity home = start(HomeActivity.class);
        Spanned text = (Spanned) home.tv.getText();
        assertEquals("You have read 3 manual so far.", text.toString());
        // Only the digit carries a style span and a 30 size; the leading words carry no style.
        int count = text.toString().indexOf('3');
        assertEquals(1, text.getSpans(count, count + 1, StyleSpan.class).length);
        assertEquals(30, text.getSpans(count, count + 1, AbsoluteSizeSpan.class)[0].getSize());
        assertEquals(0, text.getSpans(0, 3, StyleSpan.class).length);

        home.startButton.performClick();
        assertOpens(home, MainActivity.class);
        home.upgradeProLayout.performClick();
        Intent store = next(home);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://details?id="));
        // Profile is found by its visible text, not through a field of the activity.
        click(home, "Profile");
        assertOpens(home, ProfileActivity.class);
    }
}
