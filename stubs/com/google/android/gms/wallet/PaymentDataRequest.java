// Stand-in for the Google Pay API (play-services-wallet, a payment service not served here):
// a payment request, kept as its JSON.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {

    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        if (json == null) {
            throw new NullPointerException("paymentDataRequestJson cannot be null!");
        }
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
