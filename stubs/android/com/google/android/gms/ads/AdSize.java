/* Stand-in for Google Mobile Ads (AdMob), which is not rebuilt here: nothing is fetched or shown, the ad is a plain placeholder. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
