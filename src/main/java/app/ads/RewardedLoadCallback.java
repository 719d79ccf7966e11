/*
 * Stores a successfully loaded rewarded ad in AdsManager.rewardedAd. A failed load is only logged
 * under the AdMob tag, and any earlier ad stays in place.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("AdMob", "Failed to load Rewarded Ad: " + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        AdsManager.rewardedAd = rewardedAd;
    }
}
