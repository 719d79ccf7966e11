/*
 * Handles the reward callback of a rewarded ad. It empties the shared AdsManager.rewardedAd slot
 * so the spent ad is not shown again, then has the opener show the media list.
 */
package common;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.zenrarix.unhideitpro.FullscreenActivity;

import app.ads.AdsManager;
import app.ads.MediaSectionOpener;

/**
 * Opens a media list once the rewarded ad has paid; the ad is used once.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final FullscreenActivity activity;
    public final MediaSectionOpener opener;
    public final int kind;

    public RewardEarnedListener(FullscreenActivity activity, MediaSectionOpener opener, int kind) {
        this.activity = activity;
        this.opener = opener;
        this.kind = kind;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // Cleared before opening, so the slot is already empty if openMedia fails, and a later
        // request has to load a new ad.
        AdsManager.rewardedAd = null;
        this.opener.openMedia();
    }
}
