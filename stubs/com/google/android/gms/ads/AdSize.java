package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's AdSize (not served here): width and height in dp. */
public final class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;
    // Set for an anchored adaptive size.
    public boolean anchoredAdaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
