// Stand-in for the Google Mobile Ads SDK (AdMob, not served here): a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * A banner as wide as asked, its height a share of the screen height in the current
     * orientation, kept between 50 and 90 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeightDp = Math.round(metrics.heightPixels / metrics.density);
        int heightDp = Math.max(50, Math.min(90, Math.round(screenHeightDp * 0.15f)));
        return new AdSize(widthDp, heightDp);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
