// Stand-in for the Google Mobile Ads SDK (AdMob, not served here): what a rewarded ad pays out.
package com.google.android.gms.ads.reward;

public interface RewardItem {

    String getType();

    int getAmount();
}
