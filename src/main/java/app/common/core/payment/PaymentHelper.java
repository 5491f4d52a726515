package app.common.core.payment;

import android.app.Activity;
import android.content.Context;

/**
 * Keeps the price chosen for Google Pay in the package-named preferences until a payment succeeds.
 */
public class PaymentHelper {

    public static void selectPrice(Context context, String price) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .edit().putString("SELECTED_PRICE", price).apply();
    }

    public static void handlePaymentSuccess(Activity activity) {
        activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .edit().remove("SELECTED_PRICE").apply();
    }
}
