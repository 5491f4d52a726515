// Stand-in for the Google Pay API (play-services-wallet, a payment service not served here):
// keeps every request it receives, where a test can read it, and answers unpaid: the task fails.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PaymentsClient {

    /** Every request passed to loadPaymentData in this process, oldest first. */
    public static final List<PaymentDataRequest> requests = new CopyOnWriteArrayList<>();

    PaymentsClient() {
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        requests.add(request);
        return Tasks.forException(new Exception("Google Pay payments are unavailable here; nothing was paid."));
    }
}
