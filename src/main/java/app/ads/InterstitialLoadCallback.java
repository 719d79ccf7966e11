/*
 * Stores a successfully loaded interstitial in AdsManager.interstitialAd. A failed load is only
 * logged under the AdMob tag, and any earlier ad stays in place.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("AdMob", "Failed to load Interstitial: " + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        AdsManager.interstitialAd = interstitialAd;
    }
}
