package com.dormenia.oillightresetpro.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;

import b.b.k.h_2;
import b.i.e_2;

import c.c.b.b.m.f_2;
import c.c.b.b.m.k;
import c.c.d.l.h0.c0;
import c.c.d.r.p;
import com.app.core.util.AdBanner;

import app.databinding.ServiceTypeBindingBase;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.dormenia.oillightresetpro.R;

import java.util.HashMap;
import java.util.Map;

public class QuestionaireActivity extends h_2 {

    public ServiceTypeBindingBase binding;
    public c.c.b.b.a.h_2 adView;
    public FirebaseAuth auth;
    public int selectedVehicleType = 0;
    public FirebaseFirestore firestore = FirebaseFirestore.b();

    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (ServiceTypeBindingBase) e_2.a(this, R.layout.activity_questionaire);
        auth = FirebaseAuth.getInstance();

        prefs = getSharedPreferences(getPackageName(), 0);

        AdBanner.showBanner(this);

        this.binding.leftServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuestionaireActivity.this.binding.leftServiceLayout.setBackground(b.f.e.a_2.c(QuestionaireActivity.this, R.drawable.ic_service_type_car_selected));
                QuestionaireActivity.this.binding.rightServiceLayout.setBackground(b.f.e.a_2.c(QuestionaireActivity.this, R.drawable.ic_service_type_suv));
                QuestionaireActivity.this.binding.rightTickImage.setVisibility(View.GONE);
                QuestionaireActivity.this.binding.leftTickImage.setVisibility(View.VISIBLE);
                QuestionaireActivity.this.selectedVehicleType = 0;
            }
        });
        this.binding.rightServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuestionaireActivity.this.binding.leftServiceLayout.setBackground(b.f.e.a_2.c(QuestionaireActivity.this, R.drawable.ic_service_type_car));
                QuestionaireActivity.this.binding.rightServiceLayout.setBackground(b.f.e.a_2.c(QuestionaireActivity.this, R.drawable.ic_service_type_suv_selected));
                QuestionaireActivity.this.binding.rightTickImage.setVisibility(View.VISIBLE);
                QuestionaireActivity.this.binding.leftTickImage.setVisibility(View.GONE);
                QuestionaireActivity.this.selectedVehicleType = 1;
            }
        });

        this.binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QuestionaireActivity.this, ActivityIntro.class);
                prefs.edit()
                        .putInt("SELECTED_VEHICLE_TYPE", selectedVehicleType)
                        .putBoolean("hasVehicleType", true)
                        .apply();

                try {
                    Map<String, Object> data = new HashMap<>();
                    data.put("vehicleType", selectedVehicleType);
                    firestore.a("users").a(((c0) auth.f).c_4.b_4).a(data, p.d)
                            .a(k.a, new f_2<Void>() {
                                @Override
                                public void a(Void v) {
                                }
                            })
                            .a(k.a, new c.c.b.b.m.e_2() {
                                @Override
                                public void a(Exception e) {
                                }
                            });

                }catch (Exception e)
                {
                    e.printStackTrace();
                }

                startActivity(intent);
                finish();
            }
        });

        this.adView = new c.c.b.b.a.h_2(this);
        this.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        this.binding.adViewContainer.addView(this.adView);
        c.c.b.b.a.e_2 adRequest = new c.c.b.b.a.e_2.a_2().a();

        // Adaptive banner width in dp, taken from the screen width
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = (float) outMetrics.widthPixels;
        float density = outMetrics.density;
        c.c.b.b.a.f_2 adSize = c.c.b.b.a.f_2.a(this, (int) (widthPixels / density));
        this.adView.setAdSize(adSize);



        this.adView.b_4.a(adRequest.a);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AdBanner.setBannerEnabled(this, false);
        Log.e("DESTROYED CALL","DESTROYED");
    }
}
