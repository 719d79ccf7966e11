/*
 * Writes app open load results into the manager and shows the ad at once on the first successful
 * load while an activity is known.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.manager.ad = null;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.ad = appOpenAd;
        // Once set, isLoading stays true in this code. Only the first successful load with an
        // activity shows automatically, and later ones are only cached.
        if (!appOpenManager.isLoading && appOpenManager.currentActivity != null) {
            appOpenManager.isLoading = true;
            appOpenManager.showAd(appOpenManager.currentActivity);
        }
    }
}
