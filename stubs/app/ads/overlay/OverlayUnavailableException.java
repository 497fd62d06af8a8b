// Stands for the AdMob SDK's overlay exception.
package app.ads.overlay;

public final class OverlayUnavailableException extends Exception {
    public OverlayUnavailableException(String message) {
        super(message);
    }
}
