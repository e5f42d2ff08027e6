/* Stand-in for Google Mobile Ads (AdMob), which is not rebuilt here: nothing is fetched or shown, the ad is a plain placeholder. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
