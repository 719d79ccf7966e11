/*
 * Shares ad state across the package through static fields and starts the banner, interstitial and
 * SDK loads. The interstitial and rewarded fields are filled later by their load callbacks.
 * initialize starts the SDK and then asks the app open manager to show or load its ad.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.consent_sdk.zzj;

public abstract class AdsManager {
    public static zzj consentInfo;
    public static InterstitialAd interstitialAd;
    public static RewardedAd rewardedAd;

    public static void loadBanner(Activity activity, FrameLayout frameLayout, String str, AdSize adSize) {
        AdView adView = new AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(str);
        adView.loadAd(new AdRequest.Builder().build());
        // The listener gets both the layout and the view, and the view is not added to the layout
        // in this method.
        adView.setAdListener(new BannerAdListener(frameLayout, adView));
    }

    public static void loadInterstitial(Context context) {
        // The result arrives later through InterstitialLoadCallback, which stores it in
        // interstitialAd.
        InterstitialAd.load(context, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialLoadCallback());
    }

    public static void initialize(Activity activity, Context context) {
        MobileAds.initialize(context, new AdInitListener());
        // showAd runs at once, without waiting for initialization to finish. With no ad cached, it
        // only starts a load.
        AppOpenManager.getInstance().showAd(activity);
    }
}
