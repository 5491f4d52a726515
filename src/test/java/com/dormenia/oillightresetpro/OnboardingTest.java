package com.dormenia.oillightresetpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.dormenia.oillightresetpro.activities.ActivityIntro;
import com.dormenia.oillightresetpro.activities.AskEmailActivity;
import com.dormenia.oillightresetpro.activities.AskNameActivity;
import com.dormenia.oillightresetpro.activities.HomeActivity;
import com.dormenia.oillightresetpro.activities.QuestionaireActivity;
import com.google.android.gms.ads.AdView;

import java.util.Map;

import org.junit.Test;

/**
 * Follows the onboarding screens for name, email, vehicle type and intro. Each screen stores its
 * answer and a done flag in the package preferences and merges what it has into the Firestore
 * document at users/<uid>. It then picks the next screen from the flags already set. Buttons are
 * pressed by their visible text through click.
 */
public class OnboardingTest extends AppTestSupport {

    @Test
    public void aNameIsStoredAndWrittenToTheUserDocumentBeforeTheEmailIsAsked() {
        AskNameActivity askName = start(AskNameActivity.class);
        askName.nameField.setText("Ann");
        click(askName, "Continue");

        assertOpens(askName, AskEmailActivity.class);
        assertTrue(prefs().getBoolean("hasNameEntered", false));
        assertEquals("Ann", prefs().getString("ENTERED_NAME", null));
        // With no email stored, the document gets the name and an empty email.
        assertEquals(Map.of("name", "Ann", "email", ""), userDocument());
    }

    @Test
    public void anEmptyNameIsRefusedAndAStoredEmailOrASkipDecidesTheNextScreen() {
        AskNameActivity askName = start(AskNameActivity.class);
        // An empty name shows a toast and opens nothing.
        click(askName, "Continue");
        assertEquals("Please enter name", toast());
        assertNull(next(askName));

        // Skip moves on without setting the name flag.
        click(askName, "Skip");
        assertOpens(askName, AskEmailActivity.class);
        assertFalse(prefs().getBoolean("hasNameEntered", true));

        // With an email already stored, Continue jumps past the email screen to the intro, and the
        // stored email fills the document.
        prefs().edit().putBoolean("hasEmailEntered", true).putString("ENTERED_EMAIL", "ann@example.com").commit();
        askName = start(AskNameActivity.class);
        askName.nameField.setText("Ann");
        click(askName, "Continue");
        assertOpens(askName, ActivityIntro.class);
        assertEquals(Map.of("name", "Ann", "email", "ann@example.com"), userDocument());
    }

    @Test
    public void theEmailMustBeGivenAndValidThenIsStoredAndMergedIntoTheUserDocument() {
        AskNameActivity askName = start(AskNameActivity.class);
        askName.nameField.setText("Ann");
        click(askName, "Continue");
        assertOpens(askName, AskEmailActivity.class);

        AskEmailActivity askEmail = start(AskEmailActivity.class);
        // An empty field and an address without an @ each get their own toast, and neither opens a
        // screen.
        click(askEmail, "Continue");
        assertEquals("Please enter Email", toast());
        askEmail.emailField.setText("ann.example.com");
        click(askEmail, "Continue");
        assertEquals("Please enter Valid Email", toast());
        assertNull(next(askEmail));

        askEmail.emailField.setText("ann@example.com");
        click(askEmail, "Continue");
        assertOpens(askEmail, QuestionaireActivity.class);
        assertTrue(prefs().getBoolean("hasEmailEntered", false));
        assertEquals("ann@example.com", prefs().getString("ENTERED_EMAIL", null));
        // The email is merged, so the name written on the previous screen stays.
        assertEquals(Map.of("name", "Ann", "email", "ann@example.com"), userDocument());

        // A later visit accepts another address and moves on again.
        AskEmailActivity again = start(AskEmailActivity.class);
        again.emailField.setText("ann@example.org");
        click(again, "Continue");
        assertOpens(again, QuestionaireActivity.class);
    }

    @Test
    public void skippingTheEmailMovesOnWithoutIt() {
        AskEmailActivity askEmail = start(AskEmailActivity.class);
        click(askEmail, "Skip");
        assertOpens(askEmail, QuestionaireActivity.class);
        // Skipping leaves the email flag unset.
        assertFalse(prefs().getBoolean("hasEmailEntered", true));
    }

    @Test
    public void theVehicleTypeSwapsItsSelectionAndIsStoredAndMerged() {
        QuestionaireActivity questions = start(QuestionaireActivity.class);
        // In the fresh state showAds is true, so the screen places an ad view in its container.
        assertTrue(questions.binding.adViewContainer.getChildAt(0) instanceof AdView);

        // Choosing SUV shows the right tick, hides the left, and sets the selected SUV and plain
        // car backgrounds.
        questions.binding.rightServiceLayout.performClick();
        assertEquals(View.VISIBLE, questions.binding.rightTickImage.getVisibility());
        assertEquals(View.GONE, questions.binding.leftTickImage.getVisibility());
        assertEquals(R.drawable.ic_service_type_suv_selected, resIdOf(questions.binding.rightServiceLayout.getBackground()));
        assertEquals(R.drawable.ic_service_type_car, resIdOf(questions.binding.leftServiceLayout.getBackground()));

        // Switching to car and back leaves SUV chosen.
        questions.binding.leftServiceLayout.performClick();
        assertEquals(R.drawable.ic_service_type_car_selected, resIdOf(questions.binding.leftServiceLayout.getBackground()));
        questions.binding.rightServiceLayout.performClick();

        questions.binding.nextButton.performClick();
        assertOpens(questions, ActivityIntro.class);
        // SUV is stored as 1 and is the only field in the document.
        assertEquals(1, prefs().getInt("SELECTED_VEHICLE_TYPE", -1));
        assertTrue(prefs().getBoolean("hasVehicleType", false));
        assertEquals(Map.of("vehicleType", 1), userDocument());
    }

    @Test
    public void theIntroPagesToItsEndThenRemembersItWasWatchedAndLetsLaterVisitsSkip() {
        ActivityIntro intro = start(ActivityIntro.class);
        // Four pages, the first showing intro_1, with skip hidden on a first visit.
        assertEquals(4, intro.viewPager.getAdapter().getCount());
        assertEquals(R.drawable.intro_1, resIdOf(((ImageView) intro.viewPager.getChildAt(0)).getDrawable()));
        assertTrue(intro.skipButton.getVisibility() != View.VISIBLE);

        // Each Next moves one page, up to index 3.
        for (int page = 1; page <= 3; page++) {
            intro.nextButton.performClick();
            assertEquals(page, intro.viewPager.getCurrentItem());
        }
        // On the last page the fourth dot is selected, the first is not, and Next shows the done
        // image.
        assertEquals(R.drawable.pagination_selected, resIdOf(intro.dot4.getDrawable()));
        assertEquals(R.drawable.pagination_unselected, resIdOf(intro.dot1.getDrawable()));
        assertEquals(R.drawable.btn_done, resIdOf(intro.nextButton.getDrawable()));
        assertTrue(intro.skipButton.getVisibility() != View.VISIBLE);

        // Done opens home and sets the watched flag in its own preferences file.
        intro.nextButton.performClick();
        assertOpens(intro, HomeActivity.class);
        assertTrue(app.getSharedPreferences("oillightresetproapp_intro", 0).getBoolean("isIntroAlreadyWatched", false));

        // On a later visit skip is visible after one Next and opens home.
        ActivityIntro again = start(ActivityIntro.class);
        again.nextButton.performClick();
        assertEquals(View.VISIBLE, again.skipButton.getVisibility());
        again.skipButton.performClick();
        assertOpens(again, HomeActivity.class);
    }
}
