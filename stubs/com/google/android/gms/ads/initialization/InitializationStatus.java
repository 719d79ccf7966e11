package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads SDK: the (empty) status of an initialization.
 */
public final class InitializationStatus {
}
