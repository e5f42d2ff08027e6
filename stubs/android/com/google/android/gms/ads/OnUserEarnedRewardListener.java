/* Stand-in for Google Mobile Ads (AdMob), which is not rebuilt here: nothing is fetched or shown, the ad is a plain placeholder. */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
