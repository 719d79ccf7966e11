/*
 * Follows one shown app open ad on screen and resets the shared manager's state when it ends.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenManager appOpenManager = this.manager;
        // Clearing the used ad lets loadAd request a new one, because loadAd only loads while ad
        // is null.
        appOpenManager.ad = null;
        appOpenManager.isShowing = false;
        appOpenManager.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The ad is kept, so a later showAd call can try it again.
        this.manager.isShowing = false;
    }
}
