// Stands for the AdMob SDK's main-thread lambda: kind 11 sets the blurred bitmap as the overlay
// window's background.
package app.tasks;

import android.graphics.drawable.Drawable;

import app.ads.overlay.BlurBitmapTask;
import app.ads.overlay.OverlayActivityDelegate;

public final class CallbackRunnable implements Runnable {
    public final Object owner;
    public final Object value;

    public CallbackRunnable(int kind, Object owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        OverlayActivityDelegate delegate = (OverlayActivityDelegate) ((BlurBitmapTask) owner).owner;
        delegate.activity.getWindow().setBackgroundDrawable((Drawable) value);
    }
}
