/*
 * Checks the profile screen against stored answers. It seeds name, email and vehicle type into
 * preferences, then drives the Update click through a bad email, an empty name and two valid
 * saves, reading the toast, preferences and user document after each.
 */
package com.dormenia.oillightresetpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dormenia.oillightresetpro.activities.ProfileActivity;
import com.google.android.gms.ads.AdView;

import java.util.Map;

import org.junit.Test;

public class ProfileTest extends AppTestSupport {

    @Test
    public void theProfileShowsTheStoredAnswersChecksThemAndUpdatesThemEverywhere() {
        prefs().edit().putBoolean("hasNameEntered", true).putString("ENTERED_NAME", "Ann")
                .putBoolean("hasEmailEntered", true).putString("ENTERED_EMAIL", "ann@example.com")
                .putBoolean("hasVehicleType", true).putInt("SELECTED_VEHICLE_TYPE", 1).commit();
        ProfileActivity profile = start(ProfileActivity.class);
        assertEquals("Ann", profile.binding.nameField.getText().toString());
        assertEquals("ann@example.com", profile.binding.emailField.getText().toString());
        // Stored vehicle type 1 shows the right-hand tick and hides the left one.
        assertEquals(View.VISIBLE, profile.binding.rightTickImage.getVisibility());
        assertEquals(View.GONE, profile.binding.leftTickImage.getVisibility());
        assertTrue(profile.binding.addsLayout.getChildAt(0) instanceof AdView);

        profile.binding.emailField.setText("ann@");
        click(profile, "Update");
        assertEquals("Please enter Valid Email", toast());
        profile.binding.emailField.setText("bob@example.com");
        profile.binding.nameField.setText("");
        click(profile, "Update");
        assertEquals("Please enter name", toast());
        // Neither refused update changed the stored name.
        assertEquals("Ann", prefs().getString("ENTERED_NAME", null));

        profile.binding.nameField.setText("Bob");
        click(profile, "Update");
        // A valid update without a new vehicle choice keeps type 1 in both preferences and the
        // user document.
        assertEquals(1, prefs().getInt("SELECTED_VEHICLE_TYPE", -1));
        assertEquals(1, userDocument().get("vehicleType"));
        // Clicking the left layout selects the car background, and the next update saves it as
        // type 0.
        profile.binding.leftServiceLayout.performClick();
        assertEquals(R.drawable.ic_service_type_car_selected, resIdOf(profile.binding.leftServiceLayout.getBackground()));
        click(profile, "Update");
        assertEquals("User Profile Updated Successfully", toast());
        assertEquals("Bob", prefs().getString("ENTERED_NAME", null));
        assertEquals("bob@example.com", prefs().getString("ENTERED_EMAIL", null));
        assertEquals(0, prefs().getInt("SELECTED_VEHICLE_TYPE", -1));
        // Map equality means the document holds exactly these three fields and nothing else.
        assertEquals(Map.of("vehicleType", 0, "email", "bob@example.com", "name", "Bob"), userDocument());
    }
}
