// Stand-in for the in-app billing client (the store is not here): the background inventory
// query; with no store to ask, it ends the helper's async operation and reports billing
// unavailable on the caller's handler.
package billing;

import android.os.Handler;

import java.util.List;

public class InventoryQueryRunnable implements Runnable {

    private final IabHelper helper;
    private final IabHelper.OnInventoryQueriedListener listener;
    private final Handler handler;

    public InventoryQueryRunnable(IabHelper helper, boolean querySkuDetails, List<String> moreSkus,
                                  IabHelper.OnInventoryQueriedListener listener, Handler handler) {
        // querySkuDetails and moreSkus would shape the store query; there is no store here
        this.helper = helper;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        final IabResult result = new IabResult(3, IabHelper.BILLING_UNAVAILABLE);
        helper.flagEndAsync();
        if (listener != null) {
            handler.post(() -> listener.onQueryInventoryFinished(result));
        }
    }
}
