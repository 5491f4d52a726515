/*
 * Asks for a name and writes it, together with the locally stored email, to the user's Firestore
 * document. It then goes to the intro walkthrough if an email was already entered, or to
 * AskEmailActivity if not. onCreate signs in anonymously and sets up ads, and saveName keys its
 * write by that user's uid in the users collection. Both continue and skip record hasNameEntered
 * in the package-named preferences file that AskEmailActivity also uses.
 */
package com.dormenia.oillightresetpro.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.carmanual.app.helpers.AdBanner;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.dormenia.oillightresetpro.R;

import java.util.HashMap;
import java.util.Map;

public class AskNameActivity extends AppCompatActivity {
    public AskNameActivity activity;
    public FirebaseAuth auth;
    public EditText nameField;
    public LinearLayout adsLayout, adsLayout2;
    public SharedPreferences prefs;

    //creating the firestore class objects
    public FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    /**
     * Sends a two-field map. The email comes from ENTERED_EMAIL, which AskEmailActivity writes,
     * and is an empty string when nothing has been stored.
     */
    public final void saveName() {
        //getting the user data from the edittext
        //the user email and name is stored in users collection

        Map<String, Object> user = new HashMap<>();
        user.put("name", nameField.getText().toString());
        // The email stored on this device goes with the name, so a later name keeps it.
        user.put("email", prefs.getString("ENTERED_EMAIL", ""));

        //accessing the document of the logged in user
        //to set the new values to it
        Task<Void> task = firestore.collection("users").document(auth.getCurrentUser().getUid()).set(user);

        //if successfuly updated it will fire this method
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
            }
        });
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        FirebaseUser user = auth.getCurrentUser();
    }



    /**
     * Records that no name was given; the next screen is chosen by the same rule as in
     * continueNext.
     */
    public void btnSkip(View v) {
        prefs.edit().putBoolean("hasNameEntered", false).apply();
        Intent intent;
        // Example: a user who entered an email on an earlier run goes straight to ActivityIntro,
        // while a first-time user goes to AskEmailActivity.
        if (prefs.getBoolean("hasEmailEntered", false)) {
            intent = new Intent(activity, ActivityIntro.class);
        } else {
            intent = new Intent(activity, AskEmailActivity.class);
        }
        activity.startActivity(intent);
        finish();
    }

    public void continueNext(View v) {
        if (AdBanner.isEmpty(nameField)) {
            Toast.makeText(activity, "Please enter name", Toast.LENGTH_LONG).show();
        } else {
            // Errors from saveName, such as getCurrentUser() being null before sign-in completes,
            // are ignored. The name is still stored locally and navigation still continues.
            try {
                saveName();
            } catch (Exception e) {

            }
            Intent intent;
            if (prefs.getBoolean("hasEmailEntered", false)) {
                intent = new Intent(activity, ActivityIntro.class);
            } else {
                intent = new Intent(activity, AskEmailActivity.class);
            }
            // This runs after the next screen is chosen. The check above reads only
            // hasEmailEntered, which this line does not change.
            prefs.edit().putBoolean("hasNameEntered", true).putString("ENTERED_NAME", nameField.getText().toString()).apply();
            activity.startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_name);

        //initializing the views
        activity = this;
        auth = FirebaseAuth.getInstance();
        prefs = getSharedPreferences(activity.getPackageName(), MODE_PRIVATE);
        // Unlike AskEmailActivity, this screen initializes ads on every create without checking
        // AdBanner.instance.
        AdBanner.initAds(this, false);
        nameField = (EditText) findViewById(R.id.edit_text_name);
        adsLayout = (LinearLayout) findViewById(R.id.lay_adds);
        adsLayout2 = (LinearLayout) findViewById(R.id.lay_adds2);
        AdBanner.attachBanner(activity, adsLayout);
        AdBanner.attachBanner(activity, adsLayout2);
        // Anonymous sign-in supplies the uid that saveName uses, and the listener is bound to this
        // activity.
        auth.signInAnonymously().addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    FirebaseUser user = auth.getCurrentUser();
                }

            }
        });
    }
}
