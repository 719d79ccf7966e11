/*
 * Shows a banner once it has loaded: onAdLoaded empties the frame and then adds the ad view, so
 * each load leaves the banner as the frame's only child.
 */
package app.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Puts a banner into its frame once it has loaded.
 */
public final class BannerAdListener extends AdListener {
    public final FrameLayout frame;
    public final AdView adView;

    public BannerAdListener(FrameLayout frame, AdView adView) {
        this.frame = frame;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        // Clearing first also detaches this adView if an earlier load added it, which a second
        // addView would need.
        this.frame.removeAllViews();
        this.frame.addView(this.adView);
    }
}
