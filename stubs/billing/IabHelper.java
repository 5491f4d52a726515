// Stand-in for the in-app billing client (the app store's billing service is not here): the
// state and checks that SettingsActivity drives directly; a purchase answers "billing unavailable".
package billing;

import android.app.Activity;
import android.content.Context;
import android.content.ServiceConnection;
import android.util.Log;

public class IabHelper {

    static final String BILLING_UNAVAILABLE = "Billing service unavailable on device.";

    public boolean setupDone;
    public boolean debugLog;
    public String debugTag = "IabHelper";
    public ServiceConnection serviceConnection;
    public Context context;
    public int requestCode;
    public OnPurchaseFinishedListener purchaseListener;
    public String purchasingItemType;
    public String signatureBase64;

    private boolean asyncInProgress;
    private String asyncOperation = "";

    public IabHelper(Context ctx, String base64PublicKey) {
        this.context = ctx.getApplicationContext();
        this.signatureBase64 = base64PublicKey;
    }

    /** A disposed helper has let go of its context. */
    public void checkNotDisposed() {
        if (context == null) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    public void checkSetupDone(String operation) {
        if (!setupDone) {
            logError("Illegal state for operation (" + operation + "): IAB helper is not set up.");
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    public synchronized void flagStartAsync(String operation) {
        if (asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
        logDebug("Starting async operation: " + operation);
    }

    public synchronized void flagEndAsync() {
        logDebug("Ending async operation: " + asyncOperation);
        asyncOperation = "";
        asyncInProgress = false;
    }

    public void logError(String message) {
        Log.e(debugTag, "In-app billing error: " + message);
    }

    public void logDebug(String message) {
        if (debugLog) {
            Log.d(debugTag, message);
        }
    }

    /**
     * Records the purchase the app asked for; with no billing service here it is reported to the
     * listener at once as unavailable (nothing is bought).
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnPurchaseFinishedListener listener, String extraData) {
        // Unlike the public in-app billing helper, which also calls checkSetupDone here and throws
        // before setup has finished, this stub checks only disposal, so a purchase can be launched
        // on a helper that was never set up.
        checkNotDisposed();
        flagStartAsync("launchPurchaseFlow");
        this.requestCode = requestCode;
        this.purchaseListener = listener;
        this.purchasingItemType = "inapp";
        logDebug("Constructing buy intent for " + sku + ", item type: inapp");
        // The async flag is cleared at once here, whereas the public helper keeps it set until the
        // purchase result comes back, so a second purchase does not throw in this stub.
        flagEndAsync();
        logError("Unable to buy item " + sku + ": " + BILLING_UNAVAILABLE);
        if (listener != null) {
            listener.onPurchaseFinished(new IabResult(3, BILLING_UNAVAILABLE), null);
        }
    }

    /** A readable description of a billing response code (store codes 0 to 8, helper codes below 0). */
    public static String getResponseDesc(int code) {
        String desc;
        switch (code) {
            case 0: desc = "OK"; break;
            case 1: desc = "User Canceled"; break;
            case 2: desc = "Service Unavailable"; break;
            case 3: desc = "Billing Unavailable"; break;
            case 4: desc = "Item unavailable"; break;
            case 5: desc = "Developer Error"; break;
            case 6: desc = "Error"; break;
            case 7: desc = "Item Already Owned"; break;
            case 8: desc = "Item not owned"; break;
            case -1001: desc = "Remote exception during initialization"; break;
            case -1002: desc = "Bad response received"; break;
            case -1003: desc = "Purchase signature verification failed"; break;
            case -1004: desc = "Send intent failed"; break;
            case -1005: desc = "User cancelled"; break;
            case -1006: desc = "Unknown purchase response"; break;
            case -1007: desc = "Missing token"; break;
            case -1008: desc = "Unknown error"; break;
            default: desc = "Unknown"; break;
        }
        return code + ":" + desc;
    }

    public interface OnSetupFinishedListener {
        void onSetupFinished(IabResult result);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnInventoryQueriedListener {
        default void onQueryInventoryFinished(IabResult result) {
        }
    }
}
