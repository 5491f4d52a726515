/*
 * Asks for an email address, checks it with the AdBanner helpers, writes it to the signed-in
 * user's Firestore document and moves on to QuestionaireActivity. onCreate signs in anonymously
 * with FirebaseAuth, and saveEmail uses that user's uid as the document id in the users
 * collection. The address and a hasEmailEntered flag also go into the preferences file named after
 * the package, which AskNameActivity reads to decide whether to send the user here. Skipping
 * clears the flag and goes to the same next screen.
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
import com.google.firebase.firestore.SetOptions;
import com.carmanual.app.helpers.AdBanner;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.dormenia.oillightresetpro.R;

import java.util.HashMap;
import java.util.Map;

public class AskEmailActivity extends AppCompatActivity {
    public AskEmailActivity activity;

    public FirebaseAuth auth;

    public EditText emailField;
    public LinearLayout adsLayout, adsLayout2;
    public SharedPreferences prefs;


    //creating the firestore class objects
    public FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    /**
     * Builds a one-field map and merges it into users/{uid}, so fields already in that document,
     * such as a name written by AskNameActivity, are kept. If no user is signed in yet,
     * getCurrentUser() returns null and the uid lookup throws; continueNext catches that.
     */
    public final void saveEmail() {
        //getting the user data from the edittext
        //the user email is stored in users collection
        Map<String, Object> user = new HashMap<>();
        user.put("email", emailField.getText().toString());

        //accessing the document of the logged in user
        //to set the new values to it
        Task<Void> task = firestore.collection("users").document(auth.getCurrentUser().getUid()).set(user, SetOptions.merge());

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

    public void btnSkipEmail(View v) {
        // apply writes in the background, which is enough here because this screen does not read
        // the flag again before it finishes.
        prefs.edit().putBoolean("hasEmailEntered", false).apply();
        Intent intent = new Intent(activity, QuestionaireActivity.class);
        activity.startActivity(intent);
        finish();
    }

    public void continueNext(View v) {
        // Empty input stops with one toast, and a non-empty address that fails isValidEmail stops
        // with another; only a valid address is saved.
        if (AdBanner.isEmpty(emailField)) {
            Toast.makeText(activity, "Please enter Email", Toast.LENGTH_LONG).show();
        } else {
            if (!AdBanner.isValidEmail(emailField)) {
                Toast.makeText(activity, "Please enter Valid Email", Toast.LENGTH_LONG).show();
            } else {
                // Any failure inside saveEmail, such as anonymous sign-in not having finished yet,
                // is swallowed. The email is still kept locally and the user still moves on.
                try {
                    saveEmail();
                } catch (Exception e) {

                }
                Intent intent;
                if (prefs.getBoolean("hasEmailEntered", false)) {
                    intent = new Intent(activity, QuestionaireActivity.class);
                } else {
                    intent = new Intent(activity, QuestionaireActivity.class);
                }
                // ENTERED_EMAIL is the value AskNameActivity sends next to the name in its own
                // Firestore write.
                prefs.edit().putBoolean("hasEmailEntered", true).putString("ENTERED_EMAIL", emailField.getText().toString()).apply();
                activity.startActivity(intent);
                finish();
            }


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_email);

        //initializing the views
        auth = FirebaseAuth.getInstance();
        activity = this;
        try {
            // Ads are initialized unless an instance exists and its isLoaded() returns true.
            if (AdBanner.instance == null || !AdBanner.instance.isLoaded()) {
                AdBanner.initAds(this, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The file name is the package name, the same one AskNameActivity and CarDetailsActivity
        // use, so the flags and entered values are shared between them.
        prefs = getSharedPreferences(activity.getPackageName(), MODE_PRIVATE);
        emailField = (EditText) findViewById(R.id.edit_text_email);

        adsLayout = (LinearLayout) findViewById(R.id.lay_adds);
        adsLayout2 = (LinearLayout) findViewById(R.id.lay_adds2);
        AdBanner.attachBanner(activity, adsLayout);
        AdBanner.attachBanner(activity, adsLayout2);
        // Sign-in is asynchronous and supplies the uid saveEmail needs. Passing this activity ties
        // the listener to its lifecycle, so it is removed when the activity stops.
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
