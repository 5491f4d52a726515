package com.dormenia.oillightresetpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.carmanual.app.dialogs.LoadingDialog;
import com.carmanual.app.helpers.AppState;
import com.carmanual.app.helpers.CarModel;
import com.dormenia.oillightresetpro.activities.CarDetailsActivity;
import com.dormenia.oillightresetpro.activities.MainActivity;
import com.dormenia.oillightresetpro.activities.MakeActivity;
import com.dormenia.oillightresetpro.activities.ModelActivity;
import com.dormenia.oillightresetpro.activities.SettingsActivity;
import com.dormenia.oillightresetpro.activities.YearsActivity;

import io.github.yuweiguocn.lib.squareloading.SquareLoading;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Walks the browsing path through the cars parsed from res/raw/cars.json. The path runs from the
 * main screen's loading dialog to the years list and its search, then to makes and models for a
 * year, then to one car's details. Most tests call loadCars first so AppState holds the parsed
 * list. The expected values depend on that file's contents: nine cars, years 2019 to 2021, two
 * 2019 Toyota models and three Ford matches.
 */
public class BrowseTest extends AppTestSupport {

    @Test
    public void mainAnimatesTheSquareLoadingWhileTheCarsLoadThenStartOpensTheYears() throws Exception {
        List<Runnable> loads = new ArrayList<>();
        // Captures the AsyncTask work instead of running it, so the loading dialog stays up until
        // the test runs the loader itself.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        MainActivity main = start(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The casts assume the SquareLoading is the first child of the content view's first child.
        SquareLoading squares = (SquareLoading) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // 100 ms of looper time is enough for the first square's animation to be set.
        idle(100);
        assertNotNull(squares.getChildAt(SquareLoading.firstIndex).getAnimation());

        // Start opens nothing while the cars are still loading.
        main.findViewById(R.id.btn_start).performClick();
        assertNull(next(main));
        // The captured work runs on a real thread and join waits for it; idle(0) then runs what it
        // posted back to the main thread, which closes the dialog.
        Thread loader = new Thread(loads.get(0));
        loader.start();
        loader.join();
        idle(0);
        assertFalse(dialog.isShowing());
        assertEquals(9, AppState.getInstance().cars.size());

        // Once the cars are in, the same button opens the years screen.
        main.findViewById(R.id.btn_start).performClick();
        assertOpens(main, YearsActivity.class);
    }

    @Test
    public void yearsAreDistinctAndNewestFirstAndEachOpensItsMakes() throws Exception {
        loadCars();
        YearsActivity years = start(YearsActivity.class);
        // The years come out without duplicates and newest first.
        assertEquals(List.of("2021", "2020", "2019"), years.years);

        // Position 1 of the newest-first list is 2020, which travels as the year extra.
        years.yearList.performItemClick(null, 1, 0);
        assertEquals("2020", assertOpens(years, MakeActivity.class).getStringExtra("year"));
        years.findViewById(R.id.btn_setting).performClick();
        assertOpens(years, SettingsActivity.class);
    }

    @Test
    public void searchMatchesEitherSearchTextOpensTheFoundCarAndCancelRestoresTheYears() throws Exception {
        loadCars();
        YearsActivity years = start(YearsActivity.class);
        EditText search = years.findViewById(R.id.edit_search);

        // A mixed model-and-year query in upper case finds exactly one car, and picking it opens
        // its details directly.
        search.setText("CAMRY 2019");
        assertEquals(1, years.yearList.getAdapter().getCount());
        years.yearList.performItemClick(null, 0, 0);
        CarModel found = (CarModel) assertOpens(years, CarDetailsActivity.class).getSerializableExtra("data");
        assertEquals("2019 Toyota Camry", found.title);

        // A make present in the data matches three cars, and a make absent from it matches none.
        search.setText("ford");
        assertEquals(3, years.yearList.getAdapter().getCount());
        search.setText("bmw");
        assertEquals(0, years.yearList.getAdapter().getCount());

        // Cancel empties the query, hides itself and restores the three years, whose items again
        // open the makes screen.
        years.findViewById(R.id.btn_cancel).performClick();
        assertEquals("", search.getText().toString());
        assertEquals(View.INVISIBLE, years.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals(3, years.yearList.getAdapter().getCount());
        years.yearList.performItemClick(null, 0, 0);
        assertOpens(years, MakeActivity.class);
    }

    @Test
    public void makesAreTheYearsDistinctMakesSortedUnderAStyledTitle() throws Exception {
        loadCars();
        MakeActivity makes = start(MakeActivity.class, new Intent().putExtra("year", "2019"));
        // The makes for 2019 are distinct and alphabetical.
        assertEquals(List.of("Honda", "Toyota"), makes.makes);

        TextView title = makes.findViewById(R.id.tv_title);
        assertEquals("> 2019 >", title.getText().toString());
        // The title reads "> 2019 >" and carries two colour spans.
        assertEquals(2, ((Spanned) title.getText()).getSpans(0, title.length(), ForegroundColorSpan.class).length);

        // Position 1 is Toyota; both the year and the make go on to the models screen.
        makes.listView.performItemClick(null, 1, 0);
        Intent models = assertOpens(makes, ModelActivity.class);
        assertEquals("2019", models.getStringExtra("year"));
        assertEquals("Toyota", models.getStringExtra("make"));

        ((EditText) makes.findViewById(R.id.edit_search)).setText("escape");
        assertEquals(2, makes.listView.getAdapter().getCount());
        makes.listView.performItemClick(null, 1, 0);
        assertEquals("2020 Ford Escape",
                ((CarModel) assertOpens(makes, CarDetailsActivity.class).getSerializableExtra("data")).title);
    }

    @Test
    public void modelsAreSortedAndEachOpensItsOwnCar() throws Exception {
        loadCars();
        ModelActivity models = start(ModelActivity.class,
                new Intent().putExtra("year", "2019").putExtra("make", "Toyota"));
        // Models for the year and make come out alphabetical, and the title adds the make after
        // the year.
        assertEquals(List.of("Camry", "Corolla"), models.models);
        assertEquals("> 2019 > Toyota >", ((TextView) models.findViewById(R.id.tv_title)).getText().toString());

        models.listView.performItemClick(null, 1, 0);
        CarModel car = (CarModel) assertOpens(models, CarDetailsActivity.class).getSerializableExtra("data");
        assertEquals("2019 Toyota Corolla", car.title);
    }

    @Test
    public void carDetailsShowsOneParagraphPerStepCountsEachReadAndSharesTheStoreLink() throws Exception {
        loadCars();
        // Position 0 of the parsed list is the Civic; CarModel is Serializable, so the whole
        // object travels as the extra.
        Intent civic = new Intent().putExtra("data", AppState.getInstance().cars.get(0));
        CarDetailsActivity details = start(CarDetailsActivity.class, civic);
        // Each step of content becomes its own paragraph, each followed by "\n \n", including the
        // last.
        assertEquals("Start the engine\n \nOpen the settings menu on the instrument cluster\n \n"
                + "Select Maintenance, then Oil Life, and confirm Reset\n \n", details.contentText.getText().toString());
        // Each opening of the details screen adds one to KEY_READ_COUNT in the package
        // preferences.
        assertEquals(1, prefs().getInt("KEY_READ_COUNT", 0));
        start(CarDetailsActivity.class, civic);
        assertEquals(2, prefs().getInt("KEY_READ_COUNT", 0));

        details.shareButton.performClick();
        // Sharing starts a chooser whose wrapped intent carries the store link as its text.
        Intent chooser = next(details);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.dormenia.oillightresetpro",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fontSizeAndTypefaceStayLockedBecauseTheRewardedAdNeverPaysOut() throws Exception {
        loadCars();
        CarDetailsActivity details = start(CarDetailsActivity.class,
                new Intent().putExtra("data", AppState.getInstance().cars.get(0)));
        // While the size is locked, the increase button shows the unlock hint and the size stays
        // at 14.
        details.increaseFontButton.performClick();
        assertEquals("Click Unlock button to enable this feature", toast());
        assertEquals(14, details.fontSize);
        details.fontSample1.performClick();
        assertEquals("Click Unlock button to enable this feature", toast());

        // After both unlock texts are tapped and a second passes, both locks remain, the font
        // unlock text stays visible, and the stored font lock is still true.
        details.unlockSizeText.performClick();
        details.unlockFontText.performClick();
        idle(1000);
        assertTrue(details.sizeLocked && details.fontLocked);
        assertEquals(View.VISIBLE, details.unlockFontText.getVisibility());
        assertTrue(app.getSharedPreferences("oillightresetproapp_font", 0).getBoolean("isFontLocked", true));
    }
}
