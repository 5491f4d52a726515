/*
 * Screen with a token field and a button. When the entered text matches a fixed token (case
 * ignored), it sets the shared AppState's showAds to false, saves that state and closes. An empty
 * field or a wrong token only shows a toast.
 */
package com.dormenia.oillightresetpro.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.carmanual.app.helpers.AppState;

import com.dormenia.oillightresetpro.R;
import com.dormenia.oillightresetpro.custom.CustomFontTextView;

public class RedeemActivity extends AppCompatActivity {

    public EditText editText_Token;
    public CustomFontTextView btnReactivate;
    public AppState premiumManager = AppState.getInstance();
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);

        editText_Token = (EditText) findViewById(R.id.edit_token);
        btnReactivate = (CustomFontTextView) findViewById(R.id.btnReActivate);

        btnReactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The text is not trimmed, so a lone space counts as non-empty and goes on to the
                // token comparison, where it fails.
                if(!editText_Token.getText().toString().isEmpty()) {

                    if (editText_Token.getText().toString().equalsIgnoreCase("YOUR_REACTIVATION_TOKEN"))
                    {
                       // Other screens check this same AppState instance's showAds before
                       // attaching a banner, so clearing it hides their ads.
                       RedeemActivity.this.premiumManager.showAds = false;
                       RedeemActivity.this.premiumManager.save(RedeemActivity.this.getBaseContext());
                       Toast.makeText(RedeemActivity.this,"You Purchased plan have been successfully Re-Activated", Toast.LENGTH_LONG).show();
                       RedeemActivity.this.finish();
                    }
                    else
                    {
                        Toast.makeText(RedeemActivity.this, "Invalid Token\nPlease contact support@mail.example", Toast.LENGTH_LONG).show();
                    }
                }
                else
                {
                    Toast.makeText(RedeemActivity.this, "Please enter token", Toast.LENGTH_LONG).show();
                }

            }
        });
    }
}
