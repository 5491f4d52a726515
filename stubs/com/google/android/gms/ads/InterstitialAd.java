// Stand-in for the Google Mobile Ads SDK (AdMob, not served here): a full-screen ad that never
// loads, since no ad ever fills here.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** There is no ad network here: the request never fills and no callback fires. */
    public void loadAd(AdRequest request) {
    }

    /** No request ever fills here, so no ad is ever loaded. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad; none is ever loaded here, so there is nothing to show. */
    public void show() {
    }
}
