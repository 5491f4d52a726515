/*
 * Lists the distinct car makes for the year passed in the "year" extra, drawn from AppState.cars,
 * and lets the user search all cars instead. The ListView shows one of two data sets, makes or
 * search results, and the showingCars flag records which one the adapter holds so that item clicks
 * index the right list. Tapping a make opens ModelActivity with the year and make; tapping a
 * search result opens CarDetailsActivity with that CarModel. Typing switches the list to search
 * results and clearing the box switches it back to makes.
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
import java.util.HashSet;

public class MakeActivity extends AppCompatActivity {
    public MakeActivity activity;
    public StringListAdapter makeAdapter;

    public LinearLayout adsLayout, adsLayout2;
    public CarListAdapter carAdapter;
    /**
     * True while the list shows search results from cars, false while it shows makes; it is set
     * together with every setAdapter call.
     */
    public boolean showingCars;
    /**
     * Distinct makes for the chosen year, sorted; list positions map straight onto this list while
     * showingCars is false.
     */
    public ArrayList<String> makes;
    /**
     * Search results, refilled on every query; list positions map onto this list while showingCars
     * is true.
     */
    public ArrayList<CarModel> cars;
    public ListView listView;
    public AppState carRepository;

    /**
     * The singleton and the lists are set up at construction, so these fields are ready before
     * onCreate runs.
     */
    public MakeActivity() {
        this.activity = this;
        this.carRepository = AppState.getInstance();
        this.makes = new ArrayList<>();
        this.cars = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make);

        // Any exception during setup is caught and printed, so a failing lookup leaves the screen
        // partly built rather than crashing it.
        try {
            ImageView settingsButton = (ImageView)findViewById(R.id.btn_setting);
            settingsButton.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v) {
                        MakeActivity.this.startActivity(new Intent(MakeActivity.this.activity, SettingsActivity.class));
                    }
                });
            // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, which keeps the keyboard closed when the screen
            // opens even though the search box is present.
            getWindow().setSoftInputMode(3);

            // When the extra is absent this is null, year.equals(null) is false for every car, and
            // makes stays empty.
            final String yearString = getIntent().getStringExtra("year");

            // Collects one make per matching car, with repeats; for example, cars (2010, A),
            // (2010, A) and (2011, B) with year "2010" give [A, A].
            for (int i = 0; i < this.carRepository.cars.size(); i++) {
                if ((this.carRepository.cars.get(i)).year.equals(yearString)) {
                    this.makes.add((this.carRepository.cars.get(i)).make);
                }
            }
            if (this.carRepository.showAds) {
                this.adsLayout = (LinearLayout)findViewById(R.id.lay_adds);
                this.adsLayout2 = (LinearLayout)findViewById(R.id.lay_adds2);
                AdBanner.attachBanner(this.activity, this.adsLayout2);

                AdBanner.attachBanner(this.activity, this.adsLayout);
            }

            // drop duplicate makes
            HashSet<String> nonDuplicateElements = new HashSet<>(this.makes);
            // A HashSet keeps no order, so the sort below alone decides the display order; [A, A]
            // becomes [A].
            this.makes.clear();
            this.makes.addAll(nonDuplicateElements);

            // Plain String.compareTo orders by character code and is case-sensitive, so uppercase
            // makes sort before lowercase ones.
            Collections.sort(this.makes, new Comparator<String>()
                {
                    public int compare(String lhs, String rhs)
                    {
                        return lhs.compareTo(rhs);
                    }
                });
            final ImageView btn_gotop = (ImageView)findViewById(R.id.btn_gotop);
            final EditText searchEdit = (EditText)findViewById(R.id.edit_search);
            final Button cancelButton = (Button)findViewById(R.id.btn_cancel);

            this.listView = (ListView)findViewById(R.id.list_make);

            btn_gotop.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v) {
                        MakeActivity.this.listView.smoothScrollToPosition(0);
                    }
                });

            cancelButton.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v) {
                        // Hiding the keyboard through the input method service leaves the search
                        // box empty but still focused.
                        InputMethodManager imm = (InputMethodManager)MakeActivity.this.getSystemService("input_method");
                        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

                        // 4 is INVISIBLE, so the cancel button keeps its space in the layout.
                        // Clearing the text also fires afterTextChanged, which calls showMakes as
                        // well.
                        cancelButton.setVisibility(4);
                        searchEdit.setText("");
                        MakeActivity.this.showMakes();
                    }
                });

            searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener()
                {
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        boolean processed = false;
                        // 3 is the search action of the keyboard
                        if (actionId == 3) {
                            try {
                                InputMethodManager imm = (InputMethodManager)MakeActivity.this.getSystemService("input_method");
                                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

                                // The query is lowercased before matching. With an empty box,
                                // contains("") is true for every car, so all cars are listed.
                                MakeActivity.this.searchCars(v.getText().toString().toLowerCase());
                                processed = true;
                            }
                            catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        return processed;
                    }
                });

            // Runs after every edit, so results update on each keystroke. A non-empty box shows
            // results and the cancel button (0 is VISIBLE); an empty box restores the makes.
            searchEdit.addTextChangedListener(new TextWatcher()
                {
                    public void afterTextChanged(Editable s) {
                        try {
                            if (s.toString().length() > 0) {
                                cancelButton.setVisibility(0);
                                MakeActivity.this.searchCars(s.toString().toLowerCase());
                            } else {
                                cancelButton.setVisibility(4);
                                MakeActivity.this.showMakes();
                            }
                        }
                        catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    public void onTextChanged(CharSequence s, int start, int before, int count) {}
                });

            // Needs listView, which is found above. refreshMakes does the same work as showMakes,
            // and both clear showingCars.
            refreshMakes();

            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                        try {
                            Intent details;
                            // position indexes whichever list the adapter was last built from, so
                            // showingCars must match the current adapter.
                            if (MakeActivity.this.showingCars) {
                                details = new Intent(MakeActivity.this.activity, CarDetailsActivity.class);
                                // The CarModel is passed as an extra, so it must be a type
                                // putExtra accepts, such as Serializable or Parcelable.
                                details.putExtra("data", MakeActivity.this.cars.get(position));
                            } else {
                                details = new Intent(MakeActivity.this.activity, ModelActivity.class);
                                details.putExtra("year", yearString);
                                details.putExtra("make", MakeActivity.this.makes.get(position));
                            }

                            MakeActivity.this.startActivity(details);
                        }
                        catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            TextView txt = (TextView)findViewById(R.id.tv_title);
            // The title reads, for example, "> 2010 >", with every ">" bold in the light text
            // color.
            SimpleText tvBuilder = SimpleText.create(this, "> " + yearString + " >");
            tvBuilder.all(">");
            tvBuilder.bold();
            tvBuilder.textColor(R.color.colorTextLight);
            txt.setText(tvBuilder);
        }
        catch (NullPointerException e) { e.printStackTrace(); }
        catch (Exception e) { e.printStackTrace(); }
    }

    public final void refreshMakes() {
        this.makeAdapter = new StringListAdapter(this.activity, this.makes);
        this.listView.setAdapter(this.makeAdapter);
        this.showingCars = false;
    }

    private void showMakes() {
        this.makeAdapter = new StringListAdapter(this.activity, this.makes);
        this.listView.setAdapter(this.makeAdapter);
        this.showingCars = false;
    }

    /**
     * Rebuilds cars from every car in AppState whose searchText or altSearchText contains the
     * query, across all years and not only the chosen one; for the query "abc", a car with
     * searchText "xabcx" matches. A new adapter is set each time so the list shows the fresh
     * results.
     */
    private void searchCars(String search) {
        try { this.cars.clear();

            for (int i = 0; i < this.carRepository.cars.size(); i++) {
                if (((this.carRepository.cars.get(i)).searchText.contains(search)) || ((this.carRepository.cars.get(i)).altSearchText.contains(search)))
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
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        try { this.carRepository = AppState.getInstance();
            // adsLayout is looked up only when ads were on at creation; if ads have been turned
            // off since, the first banner area is hidden with GONE (8).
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
