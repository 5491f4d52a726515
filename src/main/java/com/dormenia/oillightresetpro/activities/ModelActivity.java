/*
 * Lists the models of the cars that match the "year" and "make" extras, drawn from AppState.cars,
 * and lets the user search all cars instead. Two lists back the same ListView: sorted model names
 * while showingCars is false, and search results while it is true. Both kinds of tap open
 * CarDetailsActivity with a CarModel, taken from matchingCars for a model row and from cars for a
 * search row, so matchingCars must stay in the same order as models. onResume hides the first ad
 * area when ads are off and closes the screen when AppState.shouldFinish is set.
 */
package com.dormenia.oillightresetpro.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaychang.st.SimpleText;
import com.carmanual.app.helpers.AdBanner;
import com.carmanual.app.helpers.AppState;
import com.carmanual.app.helpers.CarModel;

import app.adapters.CarListAdapter;
import app.adapters.StringListAdapter;

import com.dormenia.oillightresetpro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ModelActivity extends AppCompatActivity {
    public ModelActivity activity;
    public StringListAdapter makeAdapter;

    public LinearLayout adsLayout, adsLayout2;

    public CarListAdapter carAdapter;
    public boolean showingCars;
    /**
     * Cars of the chosen year and make, sorted by model so that index i is the car whose name sits
     * at index i of models.
     */
    public List<CarModel> matchingCars;
    /**
     * One entry per matching car with repeats kept, so it has the same length as matchingCars.
     */
    public ArrayList<String> models;
    public ArrayList<CarModel> cars;
    public ListView listView;
    public AppState carRepository;

    /**
     * activity is not set here but in onCreate, so it stays null until then.
     */
    public ModelActivity() {
        this.carRepository = AppState.getInstance();
        this.models = new ArrayList<>();
        this.cars = new ArrayList<>();
        this.matchingCars = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model);
        this.activity = this;

        try { ImageView settingsButton = (ImageView)findViewById(R.id.btn_setting);
            settingsButton.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v) {
                        ModelActivity.this.startActivity(new Intent(ModelActivity.this.activity, SettingsActivity.class));
                    }
                });
            getWindow().setSoftInputMode(3);

            final String yearString = getIntent().getStringExtra("year");

            final String selectedMake = getIntent().getStringExtra("make");

            // Both extras must match exactly; a null extra matches no car and leaves both lists
            // empty.
            for (int i = 0; i < this.carRepository.cars.size(); i++) {
                if ((this.carRepository.cars.get(i).year.equals(yearString)) &&
                    (this.carRepository.cars.get(i).make.equals(selectedMake))) {
                    this.matchingCars.add(this.carRepository.cars.get(i));
                }
            }
            // Filled in the same order as matchingCars, before both lists are sorted by the same
            // key.
            for (int i = 0; i < this.matchingCars.size(); i++) {
                this.models.add(this.matchingCars.get(i).model);
            }

            TextView txt = (TextView)findViewById(R.id.tv_title);
            // Builds a title such as "> 2010 > A >" in which every ">" is bold in the light text
            // color; first then selects the first occurrence of the year for the onClick call.
            final SimpleText tvBuilder = SimpleText.create(this, "> " + yearString + " > " + selectedMake + " >");
            tvBuilder.all(">");
            tvBuilder.textColor(R.color.colorTextLight);
            tvBuilder.bold();
            tvBuilder.first(yearString);
            tvBuilder.onClick(txt, new SimpleText.OnTextClickListener()
                {
                });

            txt.setText(tvBuilder);

            if (this.carRepository.showAds) {
                this.adsLayout = (LinearLayout)findViewById(R.id.lay_adds);
                this.adsLayout2 = (LinearLayout)findViewById(R.id.lay_adds2);
                AdBanner.attachBanner(this.activity, this.adsLayout2);

                AdBanner.attachBanner(this.activity, this.adsLayout);
            }

            // Both sorts are stable, use the same String.compareTo key and start from the same
            // order, so index i refers to the same car in models and in matchingCars.
            Collections.sort(this.models, new Comparator<String>()
                {
                    public int compare(String lhs, String rhs)
                    {
                        return lhs.compareTo(rhs);
                    }
                });

            Collections.sort(this.matchingCars, new Comparator<CarModel>()
                {
                    public int compare(CarModel lhs, CarModel rhs)
                    {
                        return lhs.model.compareTo(rhs.model);
                    }
                });
            ImageView btn_gotop = (ImageView)findViewById(R.id.btn_gotop);
            final EditText searchEdit = (EditText)findViewById(R.id.edit_search);
            final Button cancelButton = (Button)findViewById(R.id.btn_cancel);

            this.listView = (ListView)findViewById(R.id.list_model);

            btn_gotop.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v) {
                        ModelActivity.this.listView.smoothScrollToPosition(0);
                    }
                });

            cancelButton.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v) {
                        InputMethodManager imm = (InputMethodManager)ModelActivity.this.getSystemService("input_method");
                        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

                        // 4 is INVISIBLE. Clearing the text also fires afterTextChanged, which
                        // returns the list to the model names.
                        cancelButton.setVisibility(4);
                        searchEdit.setText("");
                        ModelActivity.this.showModels();
                    }
                });

            searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener()
                {
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        boolean processed = false;
                        // 3 is the search action of the keyboard
                        if (actionId == 3) {
                            InputMethodManager imm = (InputMethodManager)ModelActivity.this.getSystemService("input_method");
                            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

                            // An empty query matches every car, since contains("") is always true.
                            ModelActivity.this.searchCars(v.getText().toString().toLowerCase());
                            processed = true;
                        }

                        return processed;
                    }
                });

            searchEdit.addTextChangedListener(new TextWatcher()
                {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    public void afterTextChanged(Editable s)
                    {
                        // Each edit either shows search results with the cancel button visible
                        // (0), or, when the box is empty, goes back to the model list.
                        if (s.toString().length() > 0) {
                            cancelButton.setVisibility(0);
                            ModelActivity.this.searchCars(s.toString().toLowerCase());
                        } else {
                            cancelButton.setVisibility(4);
                            ModelActivity.this.resetModels();
                        }
                    }
                });

            // Runs after listView is found; called any earlier, showModels would hit a null
            // listView and only print the exception.
            showModels();

            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                        Intent details;
                        // position indexes cars while search results are shown and matchingCars
                        // otherwise; both branches open the same details screen.
                        if (ModelActivity.this.showingCars) {
                            details = new Intent(ModelActivity.this.activity, CarDetailsActivity.class);
                            details.putExtra("data", ModelActivity.this.cars.get(position));
                        }
                        else {
                            details = new Intent(ModelActivity.this.activity, CarDetailsActivity.class);
                            details.putExtra("data", ModelActivity.this.matchingCars.get(position));
                        }

                        ModelActivity.this.startActivity(details);
                    }
                });
        }
        catch (NullPointerException e) { e.printStackTrace(); }
        catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Only delegates to showModels.
     */
    private void resetModels() {
        showModels();
    }

    /**
     * Builds a fresh StringListAdapter over models each time and clears showingCars, so clicks
     * index matchingCars.
     */
    public final void showModels() {
        try {
            this.makeAdapter = new StringListAdapter(this.activity, this.models);
            this.listView.setAdapter(this.makeAdapter);
            this.showingCars = false; }
        catch (NullPointerException e) { e.printStackTrace(); }
        catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Searches all of AppState.cars, not only the chosen year and make, and keeps a car when its
     * searchText or altSearchText contains the lowercased query. A new CarListAdapter then
     * replaces the list, and showingCars is set.
     */
    private void searchCars(String search) {
        try { this.cars.clear();

            for (int i = 0; i < this.carRepository.cars.size(); i++) {
                if ((this.carRepository.cars.get(i).searchText.contains(search)) || (this.carRepository.cars.get(i).altSearchText.contains(search)))
                    this.cars.add(this.carRepository.cars.get(i));
            } this.carAdapter = new CarListAdapter(this.activity, this.cars);
            this.listView.setAdapter(this.carAdapter);
            this.showingCars = true; }
        catch (NullPointerException e) { e.printStackTrace(); }
        catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        try { this.carRepository = AppState.getInstance();
            // adsLayout is non-null only when ads were on in onCreate; if ads are now off, the
            // first area is hidden with GONE (8) and adsLayout2 is left as it is.
            if ((!this.carRepository.showAds) &&
                (this.adsLayout != null)) {
                this.adsLayout.setVisibility(8);
            }
            // When AppState.shouldFinish is set, the screen closes as soon as it resumes.
            if (this.carRepository.shouldFinish) {
                finish();
            }
        }
        catch (NullPointerException e) { e.printStackTrace(); }
        catch (Exception e) { e.printStackTrace(); }
    }
}
