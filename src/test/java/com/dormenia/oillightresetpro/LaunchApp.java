/*
 * Runs the app start without assertions. It resolves the launcher activity from the package
 * manager, starts it, and advances the main looper 2.5 s so the splash screen's delayed start
 * fires. It then starts whatever activity was requested. For each screen it prints the visible
 * text of every TextView.
 */
package com.dormenia.oillightresetpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, with Robolectric as the host: the manifest's launcher activity,
 * then, 2.5 s later, the screen it opened, printing what each shows. Not part of the test suite;
 * README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // 2500 ms is the same splash delay that LaunchTest waits through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        show(shadowOf(splash).getNextStartedActivity());
    }

    private Activity show(Intent intent) throws ClassNotFoundException {
        // Loads the class named in the intent's component and rejects anything that is not an
        // Activity before building it.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Opened " + screen.getSimpleName() + ", showing " + texts);
        return activity;
    }

    private void collectTexts(View view, List<String> texts) {
        // isShown skips views hidden themselves or under a hidden parent.
        if (view instanceof TextView && view.isShown()) {
            CharSequence text = ((TextView) view).getText();
            // Empty text is replaced by the hint in brackets, so an empty field still shows what
            // it asks for; a missing hint prints as [null].
            texts.add(text.length() > 0 ? text.toString() : "[" + ((TextView) view).getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
