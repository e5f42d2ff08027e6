/* Stand-in for Google Mobile Ads (AdMob), which is not rebuilt here: nothing is fetched or shown, the ad is a plain placeholder. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A banner's place: a dark grey strip of the banner's height once an ad is loaded. */
public class AdView extends View {
    private AdSize adSize = AdSize.BANNER;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
        requestLayout();
    }
}
