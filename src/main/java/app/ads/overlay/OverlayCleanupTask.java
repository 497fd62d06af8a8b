/*
 * Removes the entry stored under overlayId from the shared overlay map. If an entry was still
 * present at cleanup, it reports an error to the app state. The call always returns null.
 */
package app.ads.overlay;

import app.ads.internal.AdServices;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.concurrent.Callable;

public final class OverlayCleanupTask implements Callable {
    public final long overlayId;

    public OverlayCleanupTask(long overlayId) {
        this.overlayId = overlayId;
    }

    @Override
    public final Object call() {
        if (AdOverlayInfoParcel.overlayObjects.remove(Long.valueOf(this.overlayId)) != null) {
            AdServices.instance.appState.reportError(new Exception("Key was non-null in AdOverlayObjectsCleanupTask"), "AdOverlayObjectsCleanupTask");
        }
        return null;
    }
}
