/*
 * Shows the start screen: a count of manuals read, taken from the app's private preferences, an ad
 * banner, and two tappable areas. The start button opens MainActivity, the upgrade area opens a
 * store details page, and viewProfile opens ProfileActivity.
 */
package com.dormenia.oillightresetpro.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaychang.st.SimpleText;
import com.carmanual.app.helpers.AdBanner;

import com.dormenia.oillightresetpro.R;
import com.dormenia.oillightresetpro.custom.CustomFontTextView;

public class HomeActivity extends AppCompatActivity {

    public LinearLayout adsLayout, upgradeProLayout;
    public SharedPreferences sp;
    public TextView tv;
    public CustomFontTextView startButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The preferences file is named after the package; the count under KEY_READ_COUNT defaults
        // to 0 when it was never stored.
        sp = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        tv = (TextView) findViewById(R.id.tvManualReads);
        startButton = (CustomFontTextView)findViewById(R.id.btn_start);
        SimpleText tvBuilder = SimpleText.create(this, String.format("You have read %d manual so far.", sp.getInt("KEY_READ_COUNT", 0)));
        // The count is read a second time to choose the span to style. first() styles only the
        // first match, so with a count of 3 the text reads "You have read 3 manual so far." and
        // the "3" is drawn at size 30 in bold.
        tvBuilder.first(String.valueOf(sp.getInt("KEY_READ_COUNT",0)));
        tvBuilder.size(30);
        tvBuilder.bold();
        tv.setText(tvBuilder);

        adsLayout = (LinearLayout) findViewById(R.id.lay_adds);
        upgradeProLayout = (LinearLayout) findViewById(R.id.layoutUpgradePro);
        AdBanner.attachBanner(this, adsLayout);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        upgradeProLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = "com.obdhightech.fordoillightreset.oilreset.servicelight.oilprocedure.theoilreset";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            }
        });
    }

    /**
     * The View argument is not used; the signature matches the form Android needs for a handler
     * named in a layout's onClick attribute.
     */
    public void viewProfile(View view){
        startActivity(new Intent(HomeActivity.this, ProfileActivity.class));
    }
}
