package app.ads.overlay;

import app.ads.client.ClientCallback;

import com.google.android.gms.internal.ads.zzbim;
import com.google.android.gms.internal.ads.zzbio;
import com.google.android.gms.internal.ads.zzbte;
import com.google.android.gms.internal.ads.zzcfb;
import com.google.android.gms.internal.ads.zzcwg;
import com.google.android.gms.internal.ads.zzddy;

import java.util.concurrent.ScheduledFuture;

/**
 * Holds everything an ad overlay needs. Fields are set once, exactly as passed in, with no null
 * checks and no copies, so callers share the same objects.
 */
public final class OverlayParams {
    public final ClientCallback adConfig;
    public final OverlayListener callback;
    public final zzcfb webView;
    public final zzbim adSignals;
    public final zzbio adRequest;
    public final CloseHandler closeHandler;
    public final zzcwg viewabilityTracker;
    public final zzddy impressionTracker;
    public final zzbte renderer;
    public final ScheduledFuture timeoutTask;

    public OverlayParams(
            ClientCallback adConfig,
            OverlayListener callback,
            zzcfb webView,
            zzbim adSignals,
            zzbio adRequest,
            CloseHandler closeHandler,
            zzcwg viewabilityTracker,
            zzddy impressionTracker,
            zzbte renderer,
            ScheduledFuture timeoutTask) {
        this.adConfig = adConfig;
        this.callback = callback;
        this.webView = webView;
        this.adSignals = adSignals;
        this.adRequest = adRequest;
        this.closeHandler = closeHandler;
        this.viewabilityTracker = viewabilityTracker;
        this.impressionTracker = impressionTracker;
        this.renderer = renderer;
        this.timeoutTask = timeoutTask;
    }
}
