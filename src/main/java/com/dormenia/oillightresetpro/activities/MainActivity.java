/*
 * Loads the car list from a bundled raw JSON resource into the shared AppState singleton while a
 * blocking loading dialog is shown, then lets the start button move on to YearsActivity.
 * LoadCarsTask reads the bytes off the UI thread. Its onPostExecute runs on the UI thread, parses
 * the bytes into CarModel objects and swaps them into AppState.cars through the parsedCars staging
 * list. The start button navigates only once cars holds at least one entry; otherwise a tap starts
 * another load.
 */
package com.dormenia.oillightresetpro.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.carmanual.app.dialogs.LoadingDialog;
import com.carmanual.app.helpers.AdBanner;
import com.carmanual.app.helpers.AppState;
import com.carmanual.app.helpers.CarModel;

import com.dormenia.oillightresetpro.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;

public class MainActivity extends AppCompatActivity {

    /**
     * Shared singleton; other screens read its cars list, so whatever this activity puts there is
     * what they see.
     */
    public AppState carRepository;
    public LinearLayout adsLayout;
    public MainActivity activity;
    public Animation fadeAnimation;
    public ProgressDialog progressDialog;

    public class LoadCarsTask extends AsyncTask<Integer, Integer, Boolean> {

        public ByteArrayOutputStream bos;

        @Override
        public Boolean doInBackground(Integer... params) {
            boolean success = false;
            InputStream is = getResources().openRawResource(R.raw.cars);
            bos = new ByteArrayOutputStream();
            try {
                int c;
                while ((c = is.read()) != -1) {
                    bos.write(c);
                    int progress = bos.size();
                    progressDialog.setProgress(10);
                }
                is.close();
                success = true;
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return success;
        }

        @Override
        public void onPostExecute(Boolean success) {
            progressDialog.dismiss();

            if (success) {
                try {
                    // bos.toString() decodes with the platform default charset, and the resource
                    // must hold a single JSON array of car objects.
                    JSONArray carsArray = new JSONArray(bos.toString());
                    carRepository.parsedCars.clear();
                    for (int i=0; i<carsArray.length(); i++) {
                        CarModel car = new CarModel(carsArray.getJSONObject(i));
                        carRepository.parsedCars.add(car);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This swap runs even when parsing threw part way, so cars then holds only the
                // entries parsed before the failing element; for example, a bad fourth object
                // leaves three cars.
                carRepository.cars.clear();
                carRepository.cars.addAll(carRepository.parsedCars);
                carRepository.parsedCars.clear();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        carRepository = AppState.getInstance();
        Context context = this;
        ProgressDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage("Loading...");
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Indeterminate and not cancelable, so the user cannot leave the dialog until
        // onPostExecute dismisses it.
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(false);
        progressDialog = loadingDialog;
        loadingDialog.show();

        if (carRepository.showAds) {
            adsLayout = (LinearLayout) findViewById(R.id.lay_adds);
            AdBanner.attachBanner(activity, adsLayout);
        }

        if (carRepository.cars.size() > 0) {
            new LoadCarsTask().execute(R.raw.cars);
        } else {
            new LoadCarsTask().execute(R.raw.cars);
        }

        if (carRepository.showAds) {
            adsLayout = (LinearLayout) findViewById(R.id.lay_adds);
        }

        TextView startButton = (TextView) findViewById(R.id.btn_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cars stays empty until a load succeeds with at least one car, so YearsActivity
                // is opened only when there is data to show.
                if (carRepository.cars.size() > 0) {
                    startActivity(new Intent(MainActivity.this, YearsActivity.class));
                } else {
                    new LoadCarsTask().execute(R.raw.cars);
                }
            }
        });
        // below line is to load animation
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.righttoleft);
        // below line is to start animation.
        startButton.startAnimation(fadeAnimation);

    }
}
