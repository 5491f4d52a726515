/*
 * Exercises the plan and redeem screens through the shared base class: each test gets an activity
 * from start(), acts on it by clicks or a direct onActivityResult call, and then checks the latest
 * alert or toast, the preferences, the user document and the AppState singleton. Every billing
 * answer in this setup is unavailable, so the purchased state is reached here through a paid
 * Google Pay result. The tests read showAds to tell whether anything counts as bought.
 */
package com.dormenia.oillightresetpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.carmanual.app.helpers.AppState;
import com.dormenia.oillightresetpro.activities.RedeemActivity;
import com.dormenia.oillightresetpro.activities.ReviewsActivity;
import com.dormenia.oillightresetpro.activities.SettingsActivity;
import com.google.android.gms.wallet.PaymentsClient;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class PlansTest extends AppTestSupport {

    /**
     * Reads the message of the most recent AlertDialog through its Robolectric shadow, so it is
     * called only after the action that raises the dialog.
     */
    private String alertMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void aPlanAnswersThatBillingIsUnavailableAndRecordsTheChoiceForTheUser() {
        SettingsActivity settings = start(SettingsActivity.class);
        Spanned yearly = (Spanned) settings.pkg1Text.getText();
        assertTrue(yearly.toString().startsWith("$2 / Year"));
        // The price part is styled: exactly one StyleSpan touches the first two characters, which
        // are "$2" in "$2 / Year".
        assertEquals(1, yearly.getSpans(0, 2, StyleSpan.class).length);

        settings.p1Button.performClick();
        idle(0);
        assertEquals("Your device does not support In-App billing services", alertMessage());
        // The chosen plan is recorded even though billing failed: the clicked button's tag is what
        // lands under purchaseInit in the user document.
        assertEquals(settings.p1Button.getTag(), userDocument().get("purchaseInit"));
        assertTrue(AppState.getInstance().showAds);

        click(settings, "Feedback");
        assertOpens(settings, ReviewsActivity.class);
        settings.redeemButton.performClick();
        assertOpens(settings, RedeemActivity.class);
    }

    @Test
    public void googlePayAsksTheWalletForOneNinetyNineAndTheUnpaidAnswerChangesNothing() throws Exception {
        SettingsActivity settings = start(SettingsActivity.class);
        settings.googlePayButton.performClick();
        idle(0);

        // The first request recorded by PaymentsClient is parsed back from its JSON so that the
        // API version, price and card fields can be checked one by one.
        JSONObject request = new JSONObject(PaymentsClient.requests.get(0).toJson());
        assertEquals(2, request.getInt("apiVersion"));
        assertEquals("1.99", request.getJSONObject("transactionInfo").getString("totalPrice"));
        JSONObject card = request.getJSONArray("allowedPaymentMethods").getJSONObject(0);
        assertEquals("CARD", card.getString("type"));
        assertTrue(card.getJSONObject("parameters").getBoolean("billingAddressRequired"));
        // No wallet result was delivered, so the button stays enabled and ads stay on.
        assertTrue(settings.googlePayButton.isEnabled());
        assertTrue(AppState.getInstance().showAds);
    }

    @Test
    public void aPaidGooglePayResultMarksEveryPlanPurchasedAndKeepsAdsOff() {
        // A price is preset as if a price selection had already arrived; the paid result consumes
        // it, which the null check after the result confirms.
        prefs().edit().putString("SELECTED_PRICE", "1.99").commit();
        SettingsActivity settings = start(SettingsActivity.class);
        Intent paid = new Intent().putExtra("com.google.android.gms.wallet.PaymentData",
                "{\"paymentMethodData\":{\"info\":{\"billingAddress\":{\"name\":\"Ann\"}}}}");
        // The wallet result is handed straight to onActivityResult with RESULT_OK, and the billing
        // name inside paymentMethodData.info.billingAddress is what the alert shows.
        settings.onActivityResult(SettingsActivity.ACTIVITY_REQUEST_CODE, Activity.RESULT_OK, paid);

        assertEquals(app.getString(R.string.payments_show_name, "Ann"), alertMessage());
        assertEquals("Already Purchased", settings.p1Button.getText().toString());
        assertEquals("Already Purchased", settings.monthlyButton.getText().toString());
        assertFalse(settings.googlePayButton.isEnabled());
        assertFalse(AppState.getInstance().showAds);
        assertNull(prefs().getString("SELECTED_PRICE", null));

        // Clearing the AppState singleton makes the second screen rebuild its state, so the
        // purchased weekly and p2 buttons show the purchase was kept beyond memory.
        AppState.instance = null;
        SettingsActivity later = start(SettingsActivity.class);
        assertEquals("Already Purchased", later.weeklyButton.getText().toString());
        assertFalse(later.p2Button.isEnabled());
    }

    @Test
    public void redeemAsksForATokenAndRefusesAWrongOne() {
        RedeemActivity redeem = start(RedeemActivity.class);
        redeem.btnReactivate.performClick();
        assertEquals("Please enter token", toast());

        redeem.editText_Token.setText("ABC-123");
        redeem.btnReactivate.performClick();
        assertEquals("Invalid Token\nPlease contact support@mail.example", toast());
        assertTrue(AppState.getInstance().showAds);
        assertFalse(redeem.isFinishing());
    }
}
