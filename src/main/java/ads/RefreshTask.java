package ads;

import com.zenrarix.unhideitpro.FullscreenActivity;

import app.ads.AdsManager;

/**
 * Every 60 seconds while the activity is resumed: shows the loaded interstitial once, or loads
 * one.
 */
public final class RefreshTask implements Runnable {
    public final FullscreenActivity activity;
    public final int kind;

    public RefreshTask(FullscreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The ad is cleared after showing, so the next tick loads a new one instead of showing it
        // again.
        if (AdsManager.interstitialAd != null) {
            AdsManager.interstitialAd.show(this.activity);
            AdsManager.interstitialAd = null;
        } else {
            AdsManager.loadInterstitial(this.activity);
        }
        // The task posts itself again, so it keeps repeating every 60000 ms until it is taken out
        // of refHandler's queue.
        this.activity.refHandler.postDelayed(this, 60000L);
    }
}
