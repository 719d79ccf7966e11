package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK: the outcome of loading a full-screen ad.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
