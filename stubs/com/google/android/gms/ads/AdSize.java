package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK: a banner size in density-independent pixels.
 */
public final class AdSize {
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
