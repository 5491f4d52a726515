package com.carmanual.app.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * The state shared by the screens: the loaded cars and whether ads show. Only showAds is kept
 * across starts, in the package-named preferences.
 */
public class AppState {

    public static AppState instance;

    public ArrayList<CarModel> cars = new ArrayList<>();
    // MainActivity parses into this list before swapping it into cars.
    public ArrayList<CarModel> parsedCars = new ArrayList<>();
    // True until a purchase or a valid redeem turns ads off.
    public boolean showAds = true;
    public boolean shouldFinish;
    public boolean initialized;

    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    public void load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        showAds = prefs.getBoolean("showAds", true);
    }

    public void save(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putBoolean("showAds", showAds).apply();
    }

    public void setup(Activity activity) {
        if (showAds) {
            AdBanner.initAds(activity, false);
        }
    }
}
