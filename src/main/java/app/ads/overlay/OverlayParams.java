/*
 * Groups the collaborators that an ad overlay is built from: a client callback, a lifecycle
 * listener, the web view, ad signals and request info, a close handler, viewability and impression
 * trackers, a renderer, and a scheduled timeout. Each field is final and assigned once in the
 * constructor with no checks, so any of them may be null if the caller passes null. The class
 * itself has no behaviour; it only carries these references.
 */
package app.ads.overlay;

import app.ads.client.ClientCallback;

import com.google.android.gms.internal.ads.AdSignals;
import com.google.android.gms.internal.ads.AdRequestInfo;
import com.google.android.gms.internal.ads.AdRenderer;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.ViewabilityTracker;
import com.google.android.gms.internal.ads.ImpressionTracker;

import java.util.concurrent.ScheduledFuture;

public final class OverlayParams {
    public final ClientCallback adConfig;
    public final OverlayListener callback;
    public final AdWebView webView;
    public final AdSignals adSignals;
    public final AdRequestInfo adRequest;
    public final CloseHandler closeHandler;
    public final ViewabilityTracker viewabilityTracker;
    public final ImpressionTracker impressionTracker;
    public final AdRenderer renderer;
    public final ScheduledFuture timeoutTask;

    public OverlayParams(
            ClientCallback adConfig,
            OverlayListener callback,
            AdWebView webView,
            AdSignals adSignals,
            AdRequestInfo adRequest,
            CloseHandler closeHandler,
            ViewabilityTracker viewabilityTracker,
            ImpressionTracker impressionTracker,
            AdRenderer renderer,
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
