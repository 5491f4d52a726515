/*
 * Onboarding step that asks for a vehicle type with two tiles, stores the choice locally and in
 * Firestore, then opens ActivityIntro and closes itself. Tile clicks only change
 * selectedVehicleType (0 left, 1 right) and the visuals; the next button saves whatever value is
 * current, so pressing next without touching a tile saves 0. Two ads are shown: one through
 * AdBanner.showBanner and one AdView built here with an adaptive width. onDestroy switches
 * AdBanner's banner off.
 */
package com.dormenia.oillightresetpro.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.SetOptions;
import com.carmanual.app.helpers.AdBanner;

import app.databinding.ServiceTypeBindingBase;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.dormenia.oillightresetpro.R;

import java.util.HashMap;
import java.util.Map;

public class QuestionaireActivity extends AppCompatActivity {

    public ServiceTypeBindingBase binding;
    public AdView adView;
    public FirebaseAuth auth;
    /**
     * Starts at 0, so the left tile counts as chosen until the right one is clicked.
     */
    public int selectedVehicleType = 0;
    public FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_questionaire);
        auth = FirebaseAuth.getInstance();

        prefs = getSharedPreferences(getPackageName(), 0);

        AdBanner.showBanner(this);

        this.binding.leftServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuestionaireActivity.this.binding.leftServiceLayout.setBackground(ContextCompat.getDrawable(QuestionaireActivity.this, R.drawable.ic_service_type_car_selected));
                QuestionaireActivity.this.binding.rightServiceLayout.setBackground(ContextCompat.getDrawable(QuestionaireActivity.this, R.drawable.ic_service_type_suv));
                QuestionaireActivity.this.binding.rightTickImage.setVisibility(View.GONE);
                QuestionaireActivity.this.binding.leftTickImage.setVisibility(View.VISIBLE);
                QuestionaireActivity.this.selectedVehicleType = 0;
            }
        });
        this.binding.rightServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuestionaireActivity.this.binding.leftServiceLayout.setBackground(ContextCompat.getDrawable(QuestionaireActivity.this, R.drawable.ic_service_type_car));
                QuestionaireActivity.this.binding.rightServiceLayout.setBackground(ContextCompat.getDrawable(QuestionaireActivity.this, R.drawable.ic_service_type_suv_selected));
                QuestionaireActivity.this.binding.rightTickImage.setVisibility(View.VISIBLE);
                QuestionaireActivity.this.binding.leftTickImage.setVisibility(View.GONE);
                QuestionaireActivity.this.selectedVehicleType = 1;
            }
        });

        // Steps run in this order: preferences, then the Firestore write, then navigation, so the
        // local choice is stored even if the remote write cannot start.
        this.binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QuestionaireActivity.this, ActivityIntro.class);
                // Setting hasVehicleType makes SplashActivity skip this screen on later launches.
                prefs.edit()
                        .putInt("SELECTED_VEHICLE_TYPE", selectedVehicleType)
                        .putBoolean("hasVehicleType", true)
                        .apply();

                // Any exception thrown while starting the write is printed and ignored, so the
                // user still moves on to ActivityIntro.
                try {
                    Map<String, Object> data = new HashMap<>();
                    data.put("vehicleType", selectedVehicleType);
                    // The merge changes only vehicleType in the current user's document and leaves
                    // the name and email fields alone.
                    firestore.collection("users").document(auth.getCurrentUser().getUid()).set(data, SetOptions.merge())
                            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void v) {
                                }
                            })
                            .addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                }
                            });

                }catch (Exception e)
                {
                    e.printStackTrace();
                }

                startActivity(intent);
                // finish() removes this screen from the back stack, so Back from ActivityIntro
                // does not return here.
                finish();
            }
        });

        // The size must be set before loadAd, which is why it is computed between building the
        // view and loading it.
        this.adView = new AdView(this);
        this.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        this.binding.adViewContainer.addView(this.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Adaptive banner width in dp, taken from the screen width
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The pixel width divided by density gives the width in dp, and the cast truncates it. For
        // example, 1080 px at density 2.625 gives 411.43, which becomes 411 dp.
        float widthPixels = (float) outMetrics.widthPixels;
        float density = outMetrics.density;
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / density));
        this.adView.setAdSize(adSize);



        this.adView.loadAd(adRequest);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns the AdBanner banner off when this screen is destroyed, which pairs with the
        // showBanner call in onCreate.
        AdBanner.setBannerEnabled(this, false);
        Log.e("DESTROYED CALL","DESTROYED");
    }
}
