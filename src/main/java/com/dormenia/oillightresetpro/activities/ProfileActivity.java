/*
 * Lets the user edit a stored email, name and vehicle type, keeping a local copy in the
 * package-named SharedPreferences file and merging the same values into the signed-in user's
 * document in the Firestore "users" collection. onCreate fills the form from the stored flags and
 * wires two tiles. Each tile click sets selectedVehicleType to 0 (left) or 1 (right) and swaps
 * both tiles' backgrounds and tick images. onUpdateClick does all the saving: it validates the
 * fields, writes the preferences, then starts the Firestore write.
 */
package com.dormenia.oillightresetpro.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.SetOptions;
import com.carmanual.app.helpers.AdBanner;
import com.carmanual.app.helpers.AppState;

import app.databinding.ProfileBindingBase;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.dormenia.oillightresetpro.R;

import java.util.HashMap;
import java.util.Map;

public class ProfileActivity extends AppCompatActivity {

    public FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    public FirebaseAuth auth;
    public ProfileBindingBase binding;
    public SharedPreferences prefs;
    /**
     * 0 means the left tile is chosen and 1 the right tile; it starts at 0, so saving an untouched
     * form stores 0.
     */
    public int selectedVehicleType = 0;
    /**
     * Shared AppState instance; its showAds flag decides whether onCreate attaches a banner.
     */
    public AppState premiumManager = AppState.getInstance();

    /**
     * The checks run in a fixed order: email present, email well formed by AdBanner.isValidEmail,
     * then name present. Only the first failing check shows its toast, and nothing is saved. For
     * example, a valid email with an empty name passes the first two checks and shows only "Please
     * enter name".
     */
    public void onUpdateClick(View view) {
        boolean isEverythingOk = false;
        if (AdBanner.isEmpty(binding.emailField)) {
            Toast.makeText(this, "Please enter Email", Toast.LENGTH_LONG).show();
        } else if (!AdBanner.isValidEmail(binding.emailField)) {
            Toast.makeText(this, "Please enter Valid Email", Toast.LENGTH_LONG).show();
        } else if (AdBanner.isEmpty(binding.nameField)) {
            Toast.makeText(this, "Please enter name", Toast.LENGTH_LONG).show();
        } else {
            isEverythingOk = true;
        }
        if (isEverythingOk) {
            // The three has* flags are written together with the values, so this screen's onCreate
            // and SplashActivity's routing treat each field as entered; apply() writes in the
            // background.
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
            // SetOptions.merge() changes only these three keys and keeps any other fields in the
            // document, which is keyed by the current FirebaseAuth user's uid.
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
            // This toast appears as soon as the write is started, and the empty listeners above do
            // nothing with the result.
            Toast.makeText(this, "User Profile Updated Successfully", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mode 0 is MODE_PRIVATE, and the file named after the package is the same one
        // SplashActivity and QuestionaireActivity use.
        prefs = getSharedPreferences(getPackageName(), 0);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        auth = FirebaseAuth.getInstance();
        if (this.premiumManager.showAds) {
            AdBanner.attachBanner(this,this.binding.addsLayout);
        }

        if (prefs.getBoolean("hasEmailEntered", false))
            binding.emailField.setText(prefs.getString("ENTERED_EMAIL",""));

        if (prefs.getBoolean("hasNameEntered", false))
            binding.nameField.setText(prefs.getString("ENTERED_NAME",""));

        // Only a stored 0 selects the left tile. Any other stored value, including the -1 default,
        // selects the right tile and sets selectedVehicleType to 1, so the field matches what is
        // shown. For example, a stored 1 leaves the right tick visible and saving again keeps 1.
        if (prefs.getBoolean("hasVehicleType", false)) {

            if (prefs.getInt("SELECTED_VEHICLE_TYPE", -1) == 0) {
                this.binding.leftServiceLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_service_type_car_selected));
                this.binding.rightServiceLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_service_type_suv));
                this.binding.rightTickImage.setVisibility(View.GONE);
                this.binding.leftTickImage.setVisibility(View.VISIBLE);
            } else {
                this.binding.leftServiceLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_service_type_car));
                this.binding.rightServiceLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_service_type_suv_selected));
                this.binding.rightTickImage.setVisibility(View.VISIBLE);
                this.binding.leftTickImage.setVisibility(View.GONE);
                this.selectedVehicleType = 1;
            }
        }

        // The two listeners mirror each other: each highlights its own tile, resets the other and
        // records the choice without saving it.
        this.binding.leftServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileActivity.this.binding.leftServiceLayout.setBackground(ContextCompat.getDrawable(ProfileActivity.this, R.drawable.ic_service_type_car_selected));
                ProfileActivity.this.binding.rightServiceLayout.setBackground(ContextCompat.getDrawable(ProfileActivity.this, R.drawable.ic_service_type_suv));
                ProfileActivity.this.binding.rightTickImage.setVisibility(View.GONE);
                ProfileActivity.this.binding.leftTickImage.setVisibility(View.VISIBLE);
                ProfileActivity.this.selectedVehicleType = 0;
            }
        });

        this.binding.rightServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileActivity.this.binding.leftServiceLayout.setBackground(ContextCompat.getDrawable(ProfileActivity.this, R.drawable.ic_service_type_car));
                ProfileActivity.this.binding.rightServiceLayout.setBackground(ContextCompat.getDrawable(ProfileActivity.this, R.drawable.ic_service_type_suv_selected));
                ProfileActivity.this.binding.rightTickImage.setVisibility(View.VISIBLE);
                ProfileActivity.this.binding.leftTickImage.setVisibility(View.GONE);
                ProfileActivity.this.selectedVehicleType = 1;
            }
        });
    }
}
