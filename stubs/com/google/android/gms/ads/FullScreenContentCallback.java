package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK: events of a full-screen ad.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
