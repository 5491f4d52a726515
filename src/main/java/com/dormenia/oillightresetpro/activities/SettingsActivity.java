/*
 * Presents the paid plans, starts purchases through either the in-app billing helper or Google
 * Pay, and records purchase attempts in Firestore. onCreate loads the shared AppState and disables
 * the plan and Google Pay buttons when showAds is already false. It also styles the price texts
 * and binds the billing service with BillingSetupListener, which sets billingReady. Plan clicks go
 * through onClick to launchPurchaseFlow, and both Google Pay and billing results return through
 * onActivityResult, which passes billing outcomes to purchaseListener. Successful purchases set
 * showAds to false and save it, and purchaseData is one shared map whose keys build up across
 * uploads.
 */
package com.dormenia.oillightresetpro.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.google.firebase.firestore.SetOptions;
import com.jaychang.st.SimpleText;
import app.settings.DismissDialogListener;
import app.common.core.payment.PaymentHelper;
import app.common.core.payment.PaymentsUtil;
import com.carmanual.app.helpers.AppState;

import billing.BillingServiceConnection;
import billing.IabHelper;
import billing.IabResult;
import billing.InventoryQueryRunnable;
import billing.Purchase;
import billing.Security;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.dormenia.oillightresetpro.R;
import com.dormenia.oillightresetpro.custom.CustomFontTextView;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The four plan buttons are CustomFontTextView instances; onClick tells them apart by
     * comparing the clicked view against these fields by reference.
     */
    public CustomFontTextView p1Button, p2Button, weeklyPkgText, pkg1Text, pkg2Text, pkg3Text, monthlyPkgText,
            weeklyButton, monthlyButton, googlePayButton;
    public Button redeemButton;

    /**
     * Created in onCreate; onActivityResult and showMessage read and drive its fields directly, so
     * it must exist before any purchase or restore path runs.
     */
    public IabHelper billingHelper;
    /**
     * True means purchases are blocked: it starts true and only becomes false when setup reports
     * response code 0. A click before setup finishes therefore shows the "does not support"
     * message.
     */
    public boolean billingReady = true;

    /**
     * Only the Google Pay flow uses this code; onActivityResult sends every other request code to
     * the billing branch.
     */
    public static final int ACTIVITY_REQUEST_CODE = 100;
    public Context context;

    /**
     * Shared singleton; showAds false is the persisted "already purchased" state that every
     * success path writes and onCreate reads.
     */
    public AppState purchaseState = AppState.getInstance();

    /**
     * Shown during billing setup and again when a restore starts; BillingSetupListener and
     * purchaseListener dismiss it only if it is still showing.
     */
    public ProgressDialog progressDialog;
    /**
     * Set just before each launchPurchaseFlow; purchaseListener branches on it and uploads it as
     * "sku".
     */
    public String selectedSku;

    public FirebaseAuth firebaseAuth;
    public FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    /**
     * Merged into the user's Firestore document on each upload; keys persist between uploads, so
     * earlier values such as purchaseInit travel with later writes.
     */
    public Map<String, Object> purchaseData = new HashMap<String, Object>();

    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Requests a payment through the Google Pay API; the result arrives in
     * onActivityResult with ACTIVITY_REQUEST_CODE.
     */
    public static void launchGooglePay(SettingsActivity activity) {

        // Optional requires API 24, so on older devices this method returns without starting any
        // payment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Optional<JSONObject> paymentDataRequestJson = PaymentsUtil.getPaymentDataRequest(
                    199L);
            // When PaymentsUtil yields no request JSON, no sheet is shown and onActivityResult is
            // never called.
            if (!paymentDataRequestJson.isPresent()) {
                return;
            }
            String requestJson = paymentDataRequestJson.get().toString();
            PaymentDataRequest request = PaymentDataRequest.fromJson(requestJson);

            Wallet.WalletOptions.Builder walletOptionsBuilder = new Wallet.WalletOptions.Builder();
            // The production environment processes real payments rather than test ones.
            walletOptionsBuilder.setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION);
            PaymentsClient paymentsClient = Wallet.getPaymentsClient(activity, walletOptionsBuilder.build());

            // resolveTask shows the payment UI when needed and delivers the outcome to
            // onActivityResult under ACTIVITY_REQUEST_CODE, where the first case handles it.
            AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request),
                    activity,
                    ACTIVITY_REQUEST_CODE);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Kept so the anonymous listeners and dialogs below can start activities and build dialogs
        // without naming the outer class.
        context = this;

        firebaseAuth = FirebaseAuth.getInstance();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Must run before the showAds check below so the buttons reflect the stored purchase
        // state.
        purchaseState.load(this);

        // Both properties come from preferences named after the package; missing keys give empty
        // strings, and any failure is only printed so setup continues.
        try {
            firebaseAnalytics.setUserProperty("name", getSharedPreferences(getPackageName(), Context.MODE_PRIVATE)
                    .getString("ENTERED_NAME", ""));
            firebaseAnalytics.setUserProperty("email", getSharedPreferences(getPackageName(), Context.MODE_PRIVATE)
                    .getString("ENTERED_EMAIL", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        googlePayButton = findViewById(R.id.btnGooglePay);
        redeemButton = findViewById(R.id.btn_redeem);
        weeklyButton = findViewById(R.id.btnWeekly);
        monthlyButton = findViewById(R.id.btnMonthly);
        p1Button = findViewById(R.id.btnP1);
        p2Button = findViewById(R.id.btnP2);

        redeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, RedeemActivity.class));
            }
        });

        // With showAds false, the plan and Google Pay buttons are disabled; the redeem button
        // stays usable.
        if (!purchaseState.showAds) {
            p1Button.setText("Already Purchased");
            p2Button.setText("Already Purchased");
            p1Button.setEnabled(false);
            p2Button.setEnabled(false);
            p1Button.setClickable(false);
            p2Button.setClickable(false);

            monthlyButton.setEnabled(false);
            weeklyButton.setEnabled(false);
            weeklyButton.setText("Already Purchased");
            monthlyButton.setText("Already Purchased");
            weeklyButton.setClickable(false);
            monthlyButton.setClickable(false);

            googlePayButton.setClickable(false);
            googlePayButton.setEnabled(false);


        }

        weeklyPkgText = findViewById(R.id.txtPkgWeekly);
        //set styled text
        SimpleText builder3 = SimpleText.create(this, String
                .format("$0.99 / Week\nRemove ads\nGet updated manuals"));
        // The price prefix is picked with first() and given size 30 and bold; each package text
        // below repeats this pattern with its own price.
        builder3.first("$0.99");
        builder3.size(30);
        builder3.bold();
        weeklyPkgText.setText(builder3);

        monthlyPkgText = findViewById(R.id.txtPkgMonthly);
        //set styled text
        SimpleText builder2 = SimpleText.create(this, String
                .format("$1.5 / 15 Days\nRemove ads\nGet updated manuals"));
        builder2.first("$1.5");
        builder2.size(30);
        builder2.bold();
        monthlyPkgText.setText(builder2);

        pkg1Text = findViewById(R.id.txtPkg1);
        //set styled text
        SimpleText builder = SimpleText.create(this, String
                .format("$2 / Year\nRemove ads\nGet updated manuals"));
        builder.first("$2");
        builder.size(30);
        builder.bold();
        pkg1Text.setText(builder);

        pkg2Text = findViewById(R.id.txtPkg2);
        //set styled text
        SimpleText builder1 = SimpleText.create(this, String
                .format("$2.99 / Lifetime\nUnlock Font Editor\nRemove ads\nGet updated manuals"));
        builder1.first("$2.99");
        builder1.size(30);
        builder1.bold();
        pkg2Text.setText(builder1);

        pkg3Text = findViewById(R.id.txtPkg3);
        //set styled text
        SimpleText builder4 = SimpleText.create(this, String
                .format("Pay $1.99 via Google Pay / Lifetime\nUnlock Font Editor\nRemove ads\nGet updated manuals "));
        builder4.first("$1.99");
        builder4.size(30);
        builder4.bold();
        pkg3Text.setText(builder4);

        // Only the four plan buttons route through this activity's onClick; Google Pay and redeem
        // have their own listeners.
        p1Button.setOnClickListener(this);
        p2Button.setOnClickListener(this);
        weeklyButton.setOnClickListener(this);
        monthlyButton.setOnClickListener(this);

        //Google Play related requirements
        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

        billingHelper = new IabHelper(SettingsActivity.this,
                base64EncodedPublicKey);
        // Shown before billing setup starts; BillingSetupListener dismisses it whichever way setup
        // ends.
        progressDialog = ProgressDialog.show(SettingsActivity.this, "", "Loading", true);

        // start the in-app billing setup
        IabHelper helper = billingHelper;
        BillingSetupListener setupListener = new BillingSetupListener();
        // Setup runs inline here, and a second setup on the same helper throws
        // IllegalStateException.
        helper.checkNotDisposed();
        if (helper.setupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        if (helper.debugLog) {
            Log.d(helper.debugTag, "Starting in-app billing setup.");
        }
        // The connection object receives the setup listener and is stored on the helper before
        // binding, so the helper can later refer to it.
        helper.serviceConnection = new BillingServiceConnection(helper, setupListener);
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        // The service is bound only if some service on the Play Store package answers the intent.
        // Otherwise the listener gets code 3 at once, which dismisses the dialog and leaves
        // billingReady true.
        if (!helper.context.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty()) {
            helper.context.bindService(serviceIntent, helper.serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            setupListener.onSetupFinished(new IabResult(3, "Billing service unavailable on device."));
        }

        // Logs the selection and then launches Google Pay; this path does not check showAds and
        // relies on the button being disabled after a purchase.
        googlePayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Bundle params = new Bundle();
                    params.putString("item_id", "5");
                    params.putString("item_name", "LifetimePlan");
                    params.putString("content_type", "GooglePAY");
                    firebaseAnalytics.logEvent("select_content", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                launchGooglePay(SettingsActivity.this);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // All four plan ids share one case; the plan is then picked by comparing v with each
        // button field.
        switch (v.getId()) {
            case R.id.btnMonthly:
            case R.id.btnP1:
            case R.id.btnP2:
            case R.id.btnWeekly:
                try {
                    // Stays empty if v matches none of the four fields, in which case nothing is
                    // launched.
                    String skuID = "";
                    if (v == p1Button) {

                        try {
                            Bundle params = new Bundle();
                            params.putString("item_id", "3");
                            params.putString("item_name", "YearlyPlan");
                            params.putString("content_type", "IAP");
                            firebaseAnalytics.logEvent("select_content", params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A purchase starts only when billingReady is false (setup returned 0) and
                        // showAds is still true. Example: setup ended with code 3, so billingReady
                        // is true and the user sees the "does not support" message.
                        if (!billingReady) {
                            if (purchaseState.showAds) {
                                skuID = "com_light_oil_reset_2020_yearly_plan";
                                selectedSku = "com_light_oil_reset_2020_yearly_plan";
                                // Uses request code 10001 and an empty payload; the result reaches
                                // the default branch of onActivityResult, which matches it against
                                // helper.requestCode.
                                billingHelper.launchPurchaseFlow(this, skuID, 10001,
                                        purchaseListener, "");
                            } else {
                                //already purchased
                                showMessage(0, "You already have purchase the item");
                            }
                        } else {
                            showMessage(0, "Your device does not support In-App billing services");
                        }

                    } else if (v == p2Button) {
                        try {
                            Bundle params = new Bundle();
                            params.putString("item_id", "4");
                            params.putString("item_name", "LifetimePlan");
                            params.putString("content_type", "IAP");
                            firebaseAnalytics.logEvent("select_content", params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!billingReady) {
                            if (purchaseState.showAds) {
                                skuID = "com_light_oil_reset_2020_lifetime_plan";
                                selectedSku = "com_light_oil_reset_2020_lifetime_plan";
                                billingHelper.launchPurchaseFlow(this, skuID, 10001,
                                        purchaseListener, "");
                            } else {
                                //already purchased
                                showMessage(0, "You already have purchase the item");
                            }
                        } else {
                            showMessage(0, "Your device does not support In-App billing services");
                        }

                    } else if (v == weeklyButton) {
                        try {
                            Bundle params = new Bundle();
                            params.putString("item_id", "1");
                            params.putString("item_name", "WeeklyPlan");
                            params.putString("content_type", "IAP");
                            firebaseAnalytics.logEvent("select_content", params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!billingReady) {
                            if (purchaseState.showAds) {
                                skuID = "com_light_oil_reset_2020_weekly_plan";
                                selectedSku = "com_light_oil_reset_2020_weekly_plan";
                                billingHelper.launchPurchaseFlow(this, skuID, 10001,
                                        purchaseListener, "");
                            } else {
                                //already purchased
                                showMessage(0, "You already have purchase the item");
                            }
                        } else {
                            showMessage(0, "Your device does not support In-App billing services");
                        }

                    } else if (v == monthlyButton) {
                        try {
                            Bundle params = new Bundle();
                            params.putString("item_id", "2");
                            params.putString("item_name", "TwoWeeksPlan");
                            params.putString("content_type", "IAP");
                            firebaseAnalytics.logEvent("select_content", params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!billingReady) {
                            if (purchaseState.showAds) {
                                skuID = "com_light_oil_reset_2020_two_weeks_plan";
                                selectedSku = "com_light_oil_reset_2020_two_weeks_plan";
                                billingHelper.launchPurchaseFlow(this, skuID, 10001,
                                        purchaseListener, "");
                            } else {
                                //already purchased
                                showMessage(0, "You already have purchase the item");
                            }
                        } else {
                            showMessage(0, "Your device does not support In-App billing services");
                        }

                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs after every plan click, whatever the outcome above, and records the view's
                // tag as purchaseInit. A null tag makes toString throw, which is caught and skips
                // the upload.
                try {
                    purchaseData.put("purchaseInit", ((CustomFontTextView) v).getTag().toString());
                    uploadPurchase();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    public void viewFeedback(View view) {
        // Starts ReviewsActivity through the stored context; the View parameter is not used.
        Intent intent = new Intent(context, ReviewsActivity.class);
        context.startActivity(intent);
    }

    //method to upload purchase details to Firestore
    public final void uploadPurchase() {
        // Merges all of purchaseData into users/{uid}, so fields not in the map are kept. If no
        // user is signed in, getCurrentUser returns null and the NullPointerException reaches the
        // caller; both callers wrap this call in try blocks.
        final Task<Void> task =
                firestore.collection("users")
                        .document(firebaseAuth.getCurrentUser().getUid())
                        .set(purchaseData, SetOptions.merge());

        OnSuccessListener<Void> successListener = new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void documentSnapshot) {
                // nothing to do once the data is stored
            }
        };
        // Both listeners run on the main thread and do nothing, so neither a successful nor a
        // failed write changes the UI.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);

        OnFailureListener failureListener = new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // failures are ignored
            }
        };
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ACTIVITY_REQUEST_CODE means a Google Pay result; every other code goes to the billing
        // branch.
        switch (requestCode) {
            case ACTIVITY_REQUEST_CODE:
                // Only RESULT_OK is handled; canceled or error results fall through to break with
                // no UI or state change.
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        PaymentData paymentData = PaymentData.getFromIntent(data);
                        String paymentDataJson = paymentData.toJson();
                        // A null JSON string skips the whole success path, including
                        // handlePaymentSuccess.
                        if (paymentDataJson != null) {
                            PaymentHelper.handlePaymentSuccess(this);

                            try {

                                JSONObject jsonObject = new JSONObject(paymentDataJson);
                                JSONObject tokenizationData;

                                // The name is read from
                                // paymentMethodData.info.billingAddress.name. Any missing key
                                // throws JSONException, which is rethrown after
                                // handlePaymentSuccess has run but before showAds is saved.
                                tokenizationData = jsonObject.getJSONObject("paymentMethodData");
                                String nameOnCard = tokenizationData.getJSONObject("info").
                                        getJSONObject("billingAddress").getString("name");

                                Toast.makeText(this, getString(R.string.payments_show_name, nameOnCard),
                                        Toast.LENGTH_LONG).show();
                                // Mirrors the button state that onCreate sets for purchased users,
                                // so the screen updates without being recreated.
                                p1Button.setText("Already Purchased");
                                p2Button.setText("Already Purchased");
                                weeklyButton.setText("Already Purchased");
                                monthlyButton.setText("Already Purchased");

                                weeklyButton.setEnabled(false);
                                monthlyButton.setEnabled(false);
                                p1Button.setEnabled(false);
                                p2Button.setEnabled(false);
                                p1Button.setClickable(false);
                                p2Button.setClickable(false);
                                googlePayButton.setClickable(false);
                                googlePayButton.setEnabled(false);

                                // Persisting showAds false makes the next onCreate start with the
                                // buttons disabled.
                                purchaseState.showAds = false;
                                purchaseState.save(getBaseContext());

                                String msg = getString(R.string.payments_show_name, nameOnCard);
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setMessage(msg)
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DismissDialogListener(this));

                                builder.create().show();

                            } catch (JSONException e) {
                                throw new RuntimeException("The selected item cannot be parsed from the list of elements");
                            }

                        }
                        break;
                }
                break;

            default:
                // the billing helper handles the results of its own purchase flow
                boolean handled = true;
                IabHelper helper = billingHelper;
                // Only results whose code matches the helper's stored request code are billing
                // results; any other code leaves handled false and goes to the superclass.
                if (requestCode != helper.requestCode) {
                    handled = false;
                } else {
                    helper.checkNotDisposed();
                    // Throws if setup never completed; flagEndAsync then clears the helper's
                    // in-progress marker before any listener is called.
                    helper.checkSetupDone("handleActivityResult");
                    helper.flagEndAsync();
                    // Missing result data is reported to the listener as -1002 with no purchase.
                    if (data == null) {
                        helper.logError("Null data in IAB activity result.");
                        IabResult result = new IabResult(-1002, "Null data in IAB result");
                        if (helper.purchaseListener != null) {
                            helper.purchaseListener.onPurchaseFinished(result, null);
                        }
                    } else {
                        // The response code may be absent (treated as 0), an Integer, or a Long
                        // narrowed to int (for example 0L becomes 0). Any other type throws a
                        // RuntimeException.
                        Object responseExtra = data.getExtras().get("RESPONSE_CODE");
                        int billingResponse;
                        if (responseExtra == null) {
                            helper.logError("Intent with no response code, assuming OK (known issue)");
                            billingResponse = 0;
                        } else if (responseExtra instanceof Integer) {
                            billingResponse = (Integer) responseExtra;
                        } else if (responseExtra instanceof Long) {
                            billingResponse = (int) ((Long) responseExtra).longValue();
                        } else {
                            helper.logError("Unexpected type for intent response code.");
                            helper.logError(responseExtra.getClass().getName());
                            throw new RuntimeException("Unexpected type for intent response code: "
                                    + responseExtra.getClass().getName());
                        }
                        String purchaseJson = data.getStringExtra("INAPP_PURCHASE_DATA");
                        String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
                        // Both the activity result and the billing response must be OK before the
                        // purchase data is parsed.
                        if (resultCode == Activity.RESULT_OK && billingResponse == 0) {
                            if (helper.debugLog) {
                                Log.d(helper.debugTag, "Successful resultcode from purchase activity.");
                            }
                            helper.logDebug("Purchase data: " + purchaseJson);
                            helper.logDebug("Data signature: " + dataSignature);
                            helper.logDebug("Extras: " + data.getExtras());
                            helper.logDebug("Expected item type: " + helper.purchasingItemType);
                            // Both strings are required. The Purchase is built from the JSON and
                            // then checked against helper.signatureBase64: a failed check reports
                            // -1003 with the parsed purchase, and a passing check reports 0 with
                            // it.
                            if (purchaseJson != null && dataSignature != null) {
                                try {
                                    Purchase purchase = new Purchase(helper.purchasingItemType, purchaseJson,
                                            dataSignature);
                                    String sku = purchase.sku;
                                    if (!Security.verifyPurchase(helper.signatureBase64, purchaseJson, dataSignature)) {
                                        helper.logError("Purchase signature verification FAILED for sku " + sku);
                                        IabResult result = new IabResult(-1003,
                                                "Signature verification failed for sku " + sku);
                                        if (helper.purchaseListener != null) {
                                            helper.purchaseListener.onPurchaseFinished(result, purchase);
                                        }
                                    } else {
                                        if (helper.debugLog) {
                                            Log.d(helper.debugTag, "Purchase signature successfully verified.");
                                        }
                                        if (helper.purchaseListener != null) {
                                            IabResult result = new IabResult(0, "Success");
                                            helper.purchaseListener.onPurchaseFinished(result, purchase);
                                        }
                                    }
                                } catch (JSONException e) {
                                    // Unparseable purchase JSON is reported as -1002 with no
                                    // purchase object.
                                    helper.logError("Failed to parse purchase data.");
                                    e.printStackTrace();
                                    IabResult result = new IabResult(-1002, "Failed to parse purchase data.");
                                    if (helper.purchaseListener != null) {
                                        helper.purchaseListener.onPurchaseFinished(result, null);
                                    }
                                }
                            } else {
                                // A missing purchase string or signature is reported as -1008.
                                helper.logError("BUG: either purchaseData or dataSignature is null.");
                                helper.logDebug("Extras: " + data.getExtras().toString());
                                IabResult result = new IabResult(-1008,
                                        "IAB returned null purchaseData or dataSignature");
                                if (helper.purchaseListener != null) {
                                    helper.purchaseListener.onPurchaseFinished(result, null);
                                }
                            }
                        } else if (resultCode == Activity.RESULT_OK) {
                            // The billing response is passed through unchanged; for example, a
                            // response of 7 reaches purchaseListener's "Already Purchased" branch.
                            helper.logDebug("Result code was OK but in-app billing response was not OK: "
                                    + IabHelper.getResponseDesc(billingResponse));
                            if (helper.purchaseListener != null) {
                                IabResult result = new IabResult(billingResponse, "Problem purchashing item.");
                                helper.purchaseListener.onPurchaseFinished(result, null);
                            }
                        } else if (resultCode == Activity.RESULT_CANCELED) {
                            // User cancellation is reported as -1005, which purchaseListener
                            // treats as a plain failure.
                            helper.logDebug("Purchase canceled - Response: "
                                    + IabHelper.getResponseDesc(billingResponse));
                            IabResult result = new IabResult(-1005, "User canceled.");
                            if (helper.purchaseListener != null) {
                                helper.purchaseListener.onPurchaseFinished(result, null);
                            }
                        } else {
                            // Any other activity result code is reported as -1006.
                            helper.logError("Purchase failed. Result code: " + Integer.toString(resultCode)
                                    + ". Response: " + IabHelper.getResponseDesc(billingResponse));
                            IabResult result = new IabResult(-1006, "Unknown purchase response.");
                            if (helper.purchaseListener != null) {
                                helper.purchaseListener.onPurchaseFinished(result, null);
                            }
                        }
                    }
                }
                // Without this fallthrough, results from unrelated activities started here would
                // be dropped.
                if (!handled) {
                    // not a billing result, so let the superclass handle it
                    super.onActivityResult(requestCode, resultCode, data);
                }
                break;

        }

    }

    //inventory listener
    public IabHelper.OnInventoryQueriedListener
            inventoryListener = new IabHelper.OnInventoryQueriedListener() {
    };

    //purchase listener
    public IabHelper.OnPurchaseFinishedListener
            purchaseListener = new IabHelper.OnPurchaseFinishedListener() {
        // Handles the purchase
        public void onPurchaseFinished(IabResult result, Purchase purchase) {

            try {

                // The dialog may still be open from setup or a restore, so it is closed before any
                // message is shown.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Any nonzero code stores result false and returns before the upload, so false
                // stays in purchaseData until the next upload sends it. Code 7 is treated as
                // already purchased: showAds is cleared and saved, but the buttons are not changed
                // here.
                if (result.responseCode != 0) {
                    purchaseData.put("result", false);
                    if (result.responseCode == 7) {
                        Toast.makeText(SettingsActivity.this, "Already Purchased", Toast.LENGTH_SHORT).show();
                        purchaseState.showAds = false;
                        purchaseState.save(getBaseContext());
                    }
                    return;
                } else {

                    // selectedSku is compared case-insensitively. Each matching plan sets showAds
                    // false, saves it and shows a success dialog with code 0, while a null
                    // selectedSku throws and is caught by the outer catch, so nothing is uploaded.
                    if (selectedSku.equalsIgnoreCase("com_light_oil_reset_2020_yearly_plan")) {

                        p1Button.setText("Already Purchased");
                        purchaseState.showAds = false;
                        purchaseState.save(getBaseContext());
                        showMessage(0,
                                "You have successfully purchased the item");

                    } else if (selectedSku.equalsIgnoreCase("com_light_oil_reset_2020_lifetime_plan")) {

                        p2Button.setText("Already Purchased");
                        purchaseState.showAds = false;
                        purchaseState.save(getBaseContext());
                        showMessage(0,
                                "You have successfully purchased the item");

                    } else if (selectedSku.equalsIgnoreCase("com_light_oil_reset_2020_two_weeks_plan")) {

                        p2Button.setText("Already Purchased");
                        purchaseState.showAds = false;
                        purchaseState.save(getBaseContext());
                        showMessage(0,
                                "You have successfully purchased the item");

                    } else if (selectedSku.equalsIgnoreCase("com_light_oil_reset_2020_weekly_plan")) {

                        p2Button.setText("Already Purchased");
                        purchaseState.showAds = false;
                        purchaseState.save(getBaseContext());
                        showMessage(0,
                                "You have successfully purchased the item");

                    }

                }

                // Runs after a success even when selectedSku matches none of the plans, recording
                // result true and the sku.
                try {

                    purchaseData.put("result", true);
                    purchaseData.put("sku", selectedSku);

                    uploadPurchase();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // Called when the in-app billing setup finishes; billingReady stays true when billing is unavailable.
    class BillingSetupListener implements IabHelper.OnSetupFinishedListener {
        @Override
        public void onSetupFinished(IabResult result) {
            // Only response 0 clears billingReady and allows purchases; any other code, including
            // 3 from a missing service, sets it true. The dialog is dismissed on both paths.
            if (result.responseCode == 0) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                billingReady = false;
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                billingReady = true;
            }
        }
    }

    //method to show messages
    public void showMessage(final int code, String message) {

        // Code 7 turns the button into Restore and adds Cancel; every call in this activity passes
        // 0, so those calls only get an OK button.
        String positiveText = "OK";
        if (code == 7) {
            positiveText = "Restore";
        }

        // setCancelable(false) means the user must press a button to close the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Restore replaces progressDialog with a new one and checks that setup
                        // finished. It then marks an async operation as started and runs
                        // InventoryQueryRunnable on a new thread with inventoryListener.
                        if (code == 7) {
                            progressDialog = ProgressDialog.show(context, "",
                                    "Loading", true);
                            // refresh the inventory on a background thread
                            IabHelper helper = billingHelper;
                            IabHelper.OnInventoryQueriedListener listener = inventoryListener;
                            // The no-argument Handler binds to the Looper of the thread running
                            // this click callback, which for dialog clicks is the main thread.
                            Handler handler = new Handler();
                            helper.checkNotDisposed();
                            helper.checkSetupDone("queryInventory");
                            helper.flagStartAsync("refresh inventory");
                            new Thread(new InventoryQueryRunnable(helper, true, null, listener, handler)).start();
                        }
                    }
                });

        // code 7 offers a restore, so a Cancel button is shown as well
        if (code == 7) {
            // The Cancel listener does nothing beyond the dialog closing when the button is
            // pressed.
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                }
            });
        }
        // Built and shown on every call, so repeated calls stack dialogs on screen.
        builder.create().show();
    }
}
