// Stand-in for the Facebook Audience Network SDK (ads, not served here): initializing only marks
// the SDK as initialized; no ad is ever served.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    private static volatile boolean initialized;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
