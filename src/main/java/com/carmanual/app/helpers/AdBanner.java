/*
 * Adds banner ad views to layouts, loads one interstitial kept in a static field, and checks text
 * fields for emptiness and email form. initAds must run before showBanner can show anything,
 * because showBanner needs the stored interstitial to exist, be loaded and be enabled.
 */
package com.carmanual.app.helpers;

import android.app.Activity;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's ad helper: banners in a layout, one shared interstitial, and two text-field checks.
 */
public class AdBanner {

    public static InterstitialAd instance;
    // When false, showBanner leaves the interstitial unshown.
    public static boolean bannerEnabled = true;

    public static void attachBanner(Activity activity, LinearLayout layout) {
        // Nothing is added when AppState has ads off or the layout is null.
        if (AppState.getInstance().showAds && layout != null) {
            AdView adView = new AdView(activity);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adView.setAdSize(AdSize.BANNER);
            layout.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    public static void initAds(Activity activity, boolean showWhenLoaded) {
        // Each call replaces the shared interstitial, so the last caller's ad is the one shown.
        instance = new InterstitialAd(activity);
        instance.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        instance.loadAd(new AdRequest.Builder().build());
        // Loading runs asynchronously, so this immediate show succeeds only if isLoaded already
        // reports true.
        if (showWhenLoaded) {
            showBanner(activity);
        }
    }

    public static void showBanner(Activity activity) {
        if (bannerEnabled && instance != null && instance.isLoaded()) {
            instance.show();
        }
    }

    public static void setBannerEnabled(Activity activity, boolean enabled) {
        bannerEnabled = enabled;
    }

    public static boolean isEmpty(EditText editText) {
        // Trimming makes a field holding only spaces count as empty.
        return editText.getText().toString().trim().isEmpty();
    }

    public static boolean isValidEmail(EditText editText) {
        return Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString().trim()).matches();
    }
}
