/*
 * Lifecycle callbacks for an overlay; only close carries an integer reason code.
 */
package app.ads.overlay;

public interface OverlayListener {
    void onOverlayOpened();

    void onOverlayPaused();

    void onOverlayResumed();

    void onOverlayShown();

    void onOverlayHidden();

    void onOverlayClosed(int reason);
}
