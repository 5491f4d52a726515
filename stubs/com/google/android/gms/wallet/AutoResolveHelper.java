// Stand-in for the Google Pay API (play-services-wallet, not served here): delivers the outcome of
// a payment task to the activity as an activity result, the way Android delivers one.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {

    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    /**
     * When the task completes: success gives RESULT_OK with the payment JSON in the intent,
     * failure gives RESULT_ERROR.
     */
    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(completed -> {
            Intent result = new Intent();
            int resultCode;
            if (completed.isSuccessful()) {
                PaymentData data = completed.getResult();
                if (data != null) {
                    result.putExtra(PaymentData.EXTRA_PAYMENT_DATA, data.toJson());
                }
                resultCode = Activity.RESULT_OK;
            } else {
                resultCode = RESULT_ERROR;
            }
            PendingIntent pending = activity.createPendingResult(requestCode, new Intent(),
                    PendingIntent.FLAG_ONE_SHOT);
            if (pending == null) {
                // the host gave no channel back to the activity: the result is dropped
                Log.w("AutoResolveHelper", "No activity result channel; payment result " + resultCode + " dropped");
                return;
            }
            try {
                pending.send(activity, resultCode, result);
            } catch (PendingIntent.CanceledException e) {
                Log.w("AutoResolveHelper", "Could not deliver the payment result", e);
            }
        });
    }
}
