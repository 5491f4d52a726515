package com.dormenia.oillightresetpro.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import b.b.k.h_2;

import c.c.b.b.m.e_2;
import c.c.b.b.m.f_2;
import c.c.b.b.m.k;
import c.c.d.l.h0.c0;
import c.c.d.r.p;
import com.app.core.util.AdBanner;
import com.app.core.util.AppState;

import app.databinding.ProfileBindingBase;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.dormenia.oillightresetpro.R;

import java.util.HashMap;
import java.util.Map;

public class ProfileActivity extends h_2 {

    public FirebaseFirestore firestore = FirebaseFirestore.b();
    public FirebaseAuth auth;
    public ProfileBindingBase binding;
    public SharedPreferences prefs;
    public int selectedVehicleType = 0;
    public AppState premiumManager = AppState.getInstance();

    public void onUpdateClick(View view) {
        boolean isEverythingOk = false;
        if (AdBanner.isEmpty(binding.emailField)) {
            Toast.makeText(this, "Please enter Email", Toast.LENGTH_LONG).show();
        } else if (AdBanner.isValidEmail(binding.emailField)) {
            Toast.makeText(this, "Please enter Valid Email", Toast.LENGTH_LONG).show();
        } else if (AdBanner.isEmpty(binding.nameField)) {
            Toast.makeText(this, "Please enter name", Toast.LENGTH_LONG).show();
        } else {
            isEverythingOk = true;
        }
        if (isEverythingOk) {
            prefs.edit()
                    .putBoolean("hasEmailEntered", true)
                    .putString("ENTERED_EMAIL", binding.emailField.getText().toString())
                    .putBoolean("hasNameEntered", true)
                    .putString("ENTERED_NAME", binding.nameField.getText().toString())
                    .putInt("SELECTED_VEHICLE_TYPE", this.selectedVehicleType)
                    .putBoolean("hasVehicleType", true)
                    .apply();

            Map<String, Object> data = new HashMap<>();
            data.put("vehicleType", this.selectedVehicleType);
            data.put("email", binding.emailField.getText().toString());
            data.put("name", binding.nameField.getText().toString());
            firestore.a("users").a(((c0) auth.f).c_4.b_4).a(data, p.d)
                    .a(k.a, new f_2<Void>() {
                        @Override
                        public void a(Void v) {
                        }
                    })
                    .a(k.a, new e_2() {
                        @Override
                        public void a(Exception e) {
                        }
                    });
            Toast.makeText(this, "User Profile Updated Successfully", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences(getPackageName(), 0);
        this.binding = (ProfileBindingBase) b.i.e_2.a(this, R.layout.activity_profile);
        auth = FirebaseAuth.getInstance();
        if (this.premiumManager.premium) {
            AdBanner.showBanner(this,this.binding.addsLayout);
        }

        if (prefs.getBoolean("hasEmailEntered", false))
            binding.emailField.setText(prefs.getString("ENTERED_EMAIL",""));

        if (prefs.getBoolean("hasNameEntered", false))
            binding.nameField.setText(prefs.getString("ENTERED_NAME",""));

        if (prefs.getBoolean("hasVehicleType", false)) {

            if (prefs.getInt("SELECTED_VEHICLE_TYPE", -1) == 0) {
                this.binding.leftServiceLayout.setBackground(b.f.e.a_2.c(this, R.drawable.ic_service_type_car_selected));
                this.binding.rightServiceLayout.setBackground(b.f.e.a_2.c(this, R.drawable.ic_service_type_suv));
                this.binding.rightTickImage.setVisibility(View.GONE);
                this.binding.leftTickImage.setVisibility(View.VISIBLE);
            } else {
                this.binding.leftServiceLayout.setBackground(b.f.e.a_2.c(this, R.drawable.ic_service_type_car));
                this.binding.rightServiceLayout.setBackground(b.f.e.a_2.c(this, R.drawable.ic_service_type_suv_selected));
                this.binding.rightTickImage.setVisibility(View.VISIBLE);
                this.binding.leftTickImage.setVisibility(View.GONE);
            }
        }

        this.binding.leftServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileActivity.this.binding.leftServiceLayout.setBackground(b.f.e.a_2.c(ProfileActivity.this, R.drawable.ic_service_type_car_selected));
                ProfileActivity.this.binding.rightServiceLayout.setBackground(b.f.e.a_2.c(ProfileActivity.this, R.drawable.ic_service_type_suv));
                ProfileActivity.this.binding.rightTickImage.setVisibility(View.GONE);
                ProfileActivity.this.binding.leftTickImage.setVisibility(View.VISIBLE);
                ProfileActivity.this.selectedVehicleType = 0;
            }
        });

        this.binding.rightServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileActivity.this.binding.leftServiceLayout.setBackground(b.f.e.a_2.c(ProfileActivity.this, R.drawable.ic_service_type_car));
                ProfileActivity.this.binding.rightServiceLayout.setBackground(b.f.e.a_2.c(ProfileActivity.this, R.drawable.ic_service_type_suv_selected));
                ProfileActivity.this.binding.rightTickImage.setVisibility(View.VISIBLE);
                ProfileActivity.this.binding.leftTickImage.setVisibility(View.GONE);
                ProfileActivity.this.selectedVehicleType = 1;
            }
        });
    }
}
