// Stands for the AdMob SDK's interstitial options.
package app.ads.internal;

public final class InterstitialOptions {
    public Integer bitmapKey;
    public boolean blurBackground;
    public float blurRadius;
}
