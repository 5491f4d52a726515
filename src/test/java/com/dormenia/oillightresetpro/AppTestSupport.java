/*
 * Base for the Robolectric tests, which reset shared state before each test. The shared state is
 * the AppState singleton, the documents map of FirebaseFirestore and the requests list of
 * PaymentsClient. Helpers then start activities, advance the paused main looper, read started
 * intents and toasts, and click views by their text. start runs the full setup and then idles the
 * looper, so work posted with no delay has run before a test inspects the screen.
 */
package com.dormenia.oillightresetpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.carmanual.app.helpers.AppState;
import com.dormenia.oillightresetpro.activities.MainActivity;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the job tests share: a fresh app state, starting screens, and reading what they did. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshSharedState() {
        // Nulling the singleton makes the next getInstance build a new state, so cars and showAds
        // from an earlier test do not carry over.
        AppState.instance = null;
        FirebaseFirestore.getInstance().documents.clear();
        PaymentsClient.requests.clear();
    }

    protected SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; this is the package-named file that AppState and PaymentHelper
        // write.
        return app.getSharedPreferences(app.getPackageName(), 0);
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(0);
        return activity;
    }

    protected void idle(long millis) {
        // Advances the main looper clock by the given time and runs every task due by then;
        // idle(0) runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected Intent assertOpens(Activity activity, Class<?> screen) {
        Intent intent = next(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected String toast() {
        // Idling first lets a toast posted to the looper appear before the latest one is read.
        idle(0);
        return ShadowToast.getTextOfLatestToast();
    }

    protected int resIdOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** Clicks the view that shows this text, as a user would. */
    protected void click(Activity activity, String text) {
        find(activity.getWindow().getDecorView(), text).performClick();
        idle(0);
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text matches, or
     * null.
     */
    private View find(View view, String text) {
        // contentEquals compares characters, so spanned or styled text still matches a plain
        // string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected Map<String, Object> userDocument() {
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The document key is "users/" plus the signed-in uid, so a user must be signed in by the
        // time this runs.
        return FirebaseFirestore.getInstance().documents.get("users/" + uid);
    }

    /** Loads res/raw/cars.json into the shared list the way the app does, through MainActivity. */
    protected MainActivity loadCars() throws InterruptedException {
        MainActivity main = start(MainActivity.class);
        // Polls up to 200 times, each with 10 ms of real sleep and 10 ms of looper time, giving a
        // background loader about two seconds to fill cars; it returns even if cars is still
        // empty.
        for (int i = 0; i < 200 && AppState.getInstance().cars.isEmpty(); i++) {
            Thread.sleep(10);
            idle(10);
        }
        return main;
    }
}
