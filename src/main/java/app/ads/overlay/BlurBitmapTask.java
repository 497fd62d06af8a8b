/*
 * Runs one of two background jobs, chosen by the constructor that set kind. Kind 0 takes the
 * bitmap stored under the overlay's key, optionally blurs it with the RenderScript blur intrinsic,
 * and posts the resulting drawable to the main thread. If no bitmap is stored under that key, it
 * does nothing. Kind 1 asks whether the advertising ID is fake for debug logging and records the
 * answer in the shared AdDebugState. If that query fails, the answer is stored as false.
 */
package app.ads.overlay;

import app.ads.internal.AdServices;
import app.ads.internal.InterstitialOptions;

import app.ads.util.BackgroundTask;
import app.ads.util.MainThread;

import app.tasks.CallbackRunnable;

import app.ads.identifier.AdIdClient;

import app.ads.support.AdDebugState;
import app.ads.support.AdLogger;

import app.common.BitmapStore;
import app.common.ServicesUnavailableException;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.io.IOException;

// Kind 0 blurs the overlay background bitmap, kind 1 refreshes the ad debug logging flag.
public final class BlurBitmapTask extends BackgroundTask {
    /**
     * Selects the branch in doWork: 0 for the overlay constructor, 1 for the context constructor.
     */
    public final int kind;

    /**
     * Holds an OverlayActivityDelegate when kind is 0 and a Context when kind is 1; doWork casts
     * it according to kind.
     */
    public final Object owner;


    @Override
    public final void doWork() {
        // Stays false unless the kind 1 query succeeds, so every failure is recorded as logging
        // disabled.
        boolean enabled = false;
        switch (this.kind) {
            case 0:
                BitmapDrawable bitmapDrawable;
                OverlayActivityDelegate delegate = (OverlayActivityDelegate) this.owner;
                BitmapStore store = AdServices.instance.bitmapStore;
                Integer key = delegate.overlayInfo.interstitialOptions.bitmapKey;
                Bitmap bitmap = (Bitmap) store.bitmaps.get(key);
                if (bitmap != null) {
                    InterstitialOptions options = delegate.overlayInfo.interstitialOptions;
                    boolean blurBackground = options.blurBackground;
                    float radius = options.blurRadius;
                    Context context = delegate.activity;
                    // The blur intrinsic accepts radii above 0 and up to 25. A radius of 0 or 30,
                    // or a disabled flag, gives the unblurred bitmap; 12.5 with the flag set gives
                    // a blur.
                    if (!blurBackground || radius <= 0.0f || radius > 25.0f) {
                        bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                    } else {
                        try {
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                            Bitmap blurredBitmap = Bitmap.createBitmap(scaledBitmap);
                            // The RenderScript context and the objects below are created on every
                            // call and destroyed once the blur has run.
                            RenderScript renderScript = RenderScript.create(context);
                            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                            Allocation input = Allocation.createFromBitmap(renderScript, scaledBitmap);
                            // Output goes to a separate bitmap, so the stored source bitmap is not
                            // written here.
                            Allocation output = Allocation.createFromBitmap(renderScript, blurredBitmap);
                            blur.setRadius(radius);
                            blur.setInput(input);
                            blur.forEach(output);
                            // forEach fills the output allocation, and copyTo moves those pixels
                            // into blurredBitmap before the allocations are destroyed.
                            output.copyTo(blurredBitmap);
                            input.destroy();
                            output.destroy();
                            blur.destroy();
                            renderScript.destroy();
                            bitmapDrawable = new BitmapDrawable(context.getResources(), blurredBitmap);
                        } catch (RuntimeException ignored) {
                            // Any RuntimeException during the blur falls back to the original
                            // bitmap, so a drawable is still posted.
                            bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                        }
                    }
                    // Hands the drawable to the main thread through CallbackRunnable with code 11
                    // instead of using it on this background thread.
                    MainThread.handler.post(new CallbackRunnable(11, this, bitmapDrawable));
                    return;
                }
                return;
            default:
                Exception failure = null;
                try {
                    // Any of the three checked failures leaves enabled false; the failure is
                    // logged and still recorded below.
                    enabled = AdIdClient.isAdIdFakeForDebugLogging((Context) this.owner);
                } catch (IOException e) {
                    failure = e;
                } catch (IllegalStateException e) {
                    failure = e;
                } catch (ServicesUnavailableException e) {
                    failure = e;
                }
                if (failure != null) {
                    AdLogger.error("Fail to get isAdIdFakeForDebugLogging", failure);
                }
                // Both fields are written under the shared lock, so a reader never sees
                // initialized set without the matching flag. initialized is set even after a
                // failure.
                synchronized (AdDebugState.lock) {
                    AdDebugState.initialized = true;
                    AdDebugState.debugLoggingEnabled = enabled;
                }
                String message = "Update ad debug logging enablement as " + enabled;
                AdLogger.info(message);
                return;
        }
    }

    public BlurBitmapTask(OverlayActivityDelegate delegate) {
        super();
        this.kind = 0;
        this.owner = delegate;
    }

    public BlurBitmapTask(Context context) {
        super();
        this.kind = 1;
        this.owner = context;
    }
}
