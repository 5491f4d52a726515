package com.dormenia.oillightresetpro.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import b.b.k.h_2;

import c.c.b.b.m.d_2;
import c.c.b.b.m.e_2;
import c.c.b.b.m.f0;
import c.c.b.b.m.f_2;
import c.c.b.b.m.i_2;
import c.c.b.b.m.k;
import c.c.d.l.h0.c0;
import c.c.d.l.q;
import c.c.d.r.p;
import app.common.core.util.AdBanner;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.dormenia.oillightresetpro.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for a name, writes it to the users collection in Firestore, records it in the package-named
 * preferences, then goes to the email screen or the intro.
 */
public class AskNameActivity extends h_2 {
    public AskNameActivity activity;
    public FirebaseAuth auth;
    public EditText nameField;
    public LinearLayout adsLayout, adsLayout2;
    public SharedPreferences prefs;

    //creating the firestore class objects
    public FirebaseFirestore firestore = FirebaseFirestore.b();

    public final void saveName() {
        //getting the user data from the edittext
        //the user email and name is stored in users collection

        Map<String, Object> user = new HashMap<>();
        user.put("name", nameField.getText().toString());
        // The email is written as an empty string in the same map as the name.
        user.put("email", "");

        //accessing the document of the logged in user
        //to set the new values to it
        i_2<Void> task = firestore.a("users").a(((c0) auth.f).c_4.b_4).a(user, p.c_4);
        f0<Void> taskImpl = (f0<Void>) task;

        //if successfuly updated it will fire this method
        taskImpl.a(k.a, new f_2() {
            @Override
            public void a(Object result) {
            }
        });
        taskImpl.a(k.a, new e_2() {
            @Override
            public void a(Exception e) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        q user = auth.f;
    }



    public void btnSkip(View v) {
        // Skipping stores false for hasNameEntered. The routing below still depends only on
        // hasEmailEntered.
        prefs.edit().putBoolean("hasNameEntered", false).apply();
        Intent intent;
        // If an email was already entered, go to the intro; otherwise ask for the email.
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
            // Any exception from saveName is ignored so the flow continues.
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
            // The name is kept locally under ENTERED_NAME even if the remote write fails.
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
        // This is called on every create, unlike AskEmailActivity, which first checks
        // AdBanner.instance.
        AdBanner.initAds(this, false);
        nameField = (EditText) findViewById(R.id.edit_text_name);
        adsLayout = (LinearLayout) findViewById(R.id.lay_adds);
        adsLayout2 = (LinearLayout) findViewById(R.id.lay_adds2);
        AdBanner.attachBanner(activity, adsLayout);
        AdBanner.attachBanner(activity, adsLayout2);
        auth.b().a(this, new d_2<c.c.d.l.d_2>() {
            @Override
            public void a(i_2<c.c.d.l.d_2> task) {
                if (task.d()) {
                    q user = auth.f;
                }

            }
        });
    }
}
