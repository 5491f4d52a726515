/*
 * Assembles a Google Pay API 2.0 request from nested JSON objects. The card parameters and the
 * gateway tokenization spec form one card payment method. That method sits in
 * allowedPaymentMethods, beside the transaction info and merchant info of the top-level request.
 * The price arrives in cents and leaves as a decimal dollar string.
 */
package app.common.core.payment;

import java.math.BigDecimal;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the Google Pay request: one card method that asks for the billing address (its name is
 * read back from the result), and the price in US dollars.
 */
public class PaymentsUtil {

    public static Optional<JSONObject> getPaymentDataRequest(long priceCents) {
        try {
            // The card accepts plain card numbers and device tokens from two networks, and the
            // billing address is requested in its minimal format.
            JSONObject cardParameters = new JSONObject()
                    .put("allowedAuthMethods", new JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                    .put("allowedCardNetworks", new JSONArray().put("MASTERCARD").put("VISA"))
                    .put("billingAddressRequired", true)
                    .put("billingAddressParameters", new JSONObject().put("format", "MIN"));
            JSONObject tokenization = new JSONObject()
                    .put("type", "PAYMENT_GATEWAY")
                    .put("parameters", new JSONObject()
                            .put("gateway", "example")
                            .put("gatewayMerchantId", "exampleGatewayMerchantId"));
            JSONObject cardMethod = new JSONObject()
                    .put("type", "CARD")
                    .put("parameters", cardParameters)
                    .put("tokenizationSpecification", tokenization);
            // BigDecimal.valueOf with scale 2 moves the point two places, so 1999 cents becomes
            // "19.99" and 5 becomes "0.05"; toPlainString keeps it out of exponent notation.
            JSONObject transactionInfo = new JSONObject()
                    .put("totalPrice", BigDecimal.valueOf(priceCents, 2).toPlainString())
                    .put("totalPriceStatus", "FINAL")
                    .put("currencyCode", "USD");
            JSONObject request = new JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0)
                    .put("allowedPaymentMethods", new JSONArray().put(cardMethod))
                    .put("transactionInfo", transactionInfo)
                    .put("merchantInfo", new JSONObject().put("merchantName", "Example Merchant"));
            return Optional.of(request);
        } catch (JSONException e) {
            // A JSONException anywhere in the building leaves the caller with an empty Optional
            // instead of a partial request.
            return Optional.empty();
        }
    }
}
