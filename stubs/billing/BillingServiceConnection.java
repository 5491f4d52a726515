// Stand-in for the in-app billing client (the store's billing service is not here): the
// connection to the billing service; whatever connects, no billing is offered, so setup reports
// it unavailable.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class BillingServiceConnection implements ServiceConnection {

    private final IabHelper helper;
    private final IabHelper.OnSetupFinishedListener listener;

    public BillingServiceConnection(IabHelper helper, IabHelper.OnSetupFinishedListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        helper.logDebug("Billing service connected: " + name);
        if (listener != null) {
            listener.onSetupFinished(new IabResult(3, IabHelper.BILLING_UNAVAILABLE));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // nothing was set up, so there is nothing to release
    }
}
