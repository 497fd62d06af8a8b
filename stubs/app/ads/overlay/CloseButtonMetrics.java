// Stands for the AdMob SDK's close-button size settings (dp).
package app.ads.overlay;

public final class CloseButtonMetrics {
    public int paddingLeft;
    public int paddingRight;
    public int paddingBottom;
    public int size;
}
