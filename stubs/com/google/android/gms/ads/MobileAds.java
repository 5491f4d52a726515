// Stand-in for the Google Mobile Ads SDK (AdMob, not served here): hands out rewarded video ads
// that never load and never call their listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {

    private MobileAds() {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new UnfilledRewardedVideoAd();
    }

    /** A rewarded video ad with no ad network behind it: nothing loads, no callback fires. */
    private static final class UnfilledRewardedVideoAd implements RewardedVideoAd {

        private RewardedVideoAdListener listener;

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean isLoaded() {
            return false;
        }

        @Override
        public void show() {
            // no ad is ever loaded here, so there is nothing to show
        }

        @Override
        public void loadAd(String adUnitId, AdRequest request) {
            // the request never fills; a failure callback is not sent either (the app would reload
            // at once, forever)
        }

        @Override
        public void destroy(Context context) {
            listener = null;
        }

        @Override
        public void pause(Context context) {
        }

        @Override
        public void resume(Context context) {
        }
    }
}
