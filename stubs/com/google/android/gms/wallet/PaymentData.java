// Stand-in for the Google Pay API (play-services-wallet, not served here): the payment a result
// intent carries, as JSON under the extra "com.google.android.gms.wallet.PaymentData".
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {

    static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /** The payment in the intent, or null when the intent carries none. */
    public static PaymentData getFromIntent(Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
