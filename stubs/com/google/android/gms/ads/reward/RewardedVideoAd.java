// Stand-in for the Google Mobile Ads SDK (AdMob, not served here): a rewarded video ad.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {

    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    boolean isLoaded();

    void show();

    void loadAd(String adUnitId, AdRequest request);

    void destroy(Context context);

    void pause(Context context);

    void resume(Context context);
}
