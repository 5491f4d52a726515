// Stand-in for the in-app billing client (the store is not here): a purchase parsed from the
// store's signed JSON.
package billing;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    public String sku;

    private final String itemType;
    private final String originalJson;
    private final String signature;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.sku = new JSONObject(jsonPurchaseInfo).optString("productId");
    }
}
