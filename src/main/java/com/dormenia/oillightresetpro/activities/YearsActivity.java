/*
 * Shows the distinct car years from the shared AppState car list, newest first, in one ListView.
 * Typing in the search box swaps that list for the cars whose search fields contain the keyword.
 * Tapping a row opens MakeActivity with the year, or CarDetailsActivity with the car, depending on
 * which list is shown. The showingCars flag decides which list a row position indexes into, so
 * every adapter swap also sets that flag. onResume re-reads the shared state to hide the ad
 * container or close the screen.
 */
package com.dormenia.oillightresetpro.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapters.CarListAdapter;
import app.adapters.StringListAdapter;
import com.carmanual.app.helpers.AdBanner;
import com.carmanual.app.helpers.AppState;
import com.carmanual.app.helpers.CarModel;

import com.dormenia.oillightresetpro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

public class YearsActivity extends AppCompatActivity {

    public ListView yearList;
    public StringListAdapter yearAdapter;
    public CarListAdapter carAdapter;
    /**
     * Anonymous listeners below use this field as their Context, because inside them the word this
     * refers to the listener, not the activity.
     */
    public YearsActivity activity = this;
    /**
     * Captured when the activity is constructed, read by the search watcher, and re-fetched in
     * onResume.
     */
    public AppState appState = AppState.getInstance();
    public ArrayList<String> years = new ArrayList<>();
    public ArrayList<CarModel> cars = new ArrayList<>();
    // true while the list shows search results instead of years
    public boolean showingCars;
    /**
     * Both are looked up only when showAds is true during onCreate, so they stay null otherwise,
     * which onResume checks for.
     */
    public LinearLayout adContainer, adContainer2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_years);

        try {

            ImageView ivSettings = (ImageView) findViewById(R.id.btn_setting);
            ivSettings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(activity, SettingsActivity.class));
                }
            });

            // Keeps the keyboard closed when the screen opens, even though it has a search field.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            // load and setup run only while the shared state is not yet marked initialized, so
            // later creates skip them.
            AppState state = AppState.getInstance();
            if (!state.initialized) {
                state.initialized = true;
                state.load(this);
                state.setup(this);
            }

            if (state.showAds) {
                adContainer = (LinearLayout) findViewById(R.id.lay_adds);
                adContainer2 = (LinearLayout) findViewById(R.id.lay_adds2);
                AdBanner.attachBanner(activity, adContainer2);
                AdBanner.attachBanner(activity, adContainer);
            }

            // Collects one year string per car, with repeats; for cars from 2018, 2019 and 2018
            // this gives 2018, 2019, 2018.
            for (int i = 0; i < state.cars.size(); i++) {
                years.add(state.cars.get(i).year);
            }

            // Passing through a HashSet drops the repeats but loses order, so 2018, 2019, 2018
            // becomes two entries in no fixed order, which the sort below then orders.
            ArrayList<String> listWithoutDuplicates = new ArrayList<>(new HashSet<>(years));

            years.clear();
            years.addAll(listWithoutDuplicates);

            // newest year first
            Collections.sort(years, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    String x1 = (String) o1;
                    String x2 = (String) o2;
                    // Arguments are swapped to reverse the order, so 2019 sorts before 2018. The
                    // comparison is by string, so it matches numeric order only when the year
                    // strings have equal length.
                    return x2.compareTo(x1);
                }
            });

            ImageView btnGotop = (ImageView) findViewById(R.id.btn_gotop);
            final EditText edtSearch = (EditText) findViewById(R.id.edit_search);
            final Button btnCancel = (Button) findViewById(R.id.btn_cancel);
            yearList = (ListView) findViewById(R.id.list_year);

            btnGotop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    yearList.smoothScrollToPosition(0);
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden using the search field's window token, which works
                    // whether or not that field has focus.
                    imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);

                    btnCancel.setVisibility(View.INVISIBLE);
                    // Clearing the text already fires afterTextChanged with an empty value, and
                    // that resets the year list; the explicit reset on the next line then runs a
                    // second time.
                    edtSearch.setText("");
                    resetYearList(YearsActivity.this);
                }
            });

            edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                    boolean handled = false;
                    // Only the keyboard's search key is consumed. Returning false for other
                    // actions leaves them to the default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
                        handled = true;
                    }
                    return handled;
                }
            });

            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only the keyword is lowercased. searchText and altSearchText are matched
                    // as stored, by plain substring.
                    if (s.toString().length() > 0) {
                        btnCancel.setVisibility(View.VISIBLE);
                        String keyword = s.toString().toLowerCase();
                        // The cars list is refilled on every keystroke. The click listener reads
                        // this same list by position, so it must match what the adapter shows.
                        cars.clear();

                        for (int i = 0; i < appState.cars.size(); i++) {
                            if (appState.cars.get(i).searchText.contains(keyword)
                                || appState.cars.get(i).altSearchText.contains(keyword)) {
                                cars.add(appState.cars.get(i));
                            }
                        }

                        // A new adapter is built on each change instead of notifying the old one.
                        carAdapter = new CarListAdapter(activity, cars);
                        yearList.setAdapter(carAdapter);
                        showingCars = true;

                    } else {
                        btnCancel.setVisibility(View.INVISIBLE);
                        resetYearList(YearsActivity.this);
                    }
                }
            });

            bindYearList();

            yearList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent;

                    // Row positions refer to cars while search results are shown, and to years
                    // otherwise. If this flag is out of step with the adapter, the wrong list is
                    // indexed.
                    if (showingCars) {
                        intent = new Intent(activity, CarDetailsActivity.class);
                        intent.putExtra("data", cars.get(position));

                    } else {
                        intent = new Intent(activity, MakeActivity.class);
                        intent.putExtra("year", years.get(position));
                    }

                    startActivity(intent);
                }
            });

        } catch (NullPointerException e) {
            // Any exception during setup is printed, and the steps after the throwing line are
            // skipped.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the year list back as the adapter and clears the search-mode flag. It needs yearList to
     * be assigned first.
     */
    public final void bindYearList() {
        yearAdapter = new StringListAdapter(activity, years);
        yearList.setAdapter(yearAdapter);
        showingCars = false;
    }

    /**
     * Does the same as bindYearList, but on a given instance, so the listeners can call it through
     * YearsActivity.this.
     */
    public static void resetYearList(YearsActivity yearsActivity) {
        yearsActivity.yearAdapter = new StringListAdapter(yearsActivity.activity, yearsActivity.years);
        yearsActivity.yearList.setAdapter(yearsActivity.yearAdapter);
        yearsActivity.showingCars = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetched so that changes made on other screens, such as the settings screen, are seen
        // on return.
        appState = AppState.getInstance();

        if (!appState.showAds) {
            // Only the first container is hidden. It is null when ads were off during onCreate.
            if (adContainer != null)
                adContainer.setVisibility(View.GONE);
        }

        // Closes this screen when the shared state asks for it.
        if (appState.shouldFinish)
            finish();
    }
}
