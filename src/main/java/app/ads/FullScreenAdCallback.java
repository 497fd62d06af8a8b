package app.ads;

import C1.l_2;

import callbacks.DelayedCallback;

import com.brarelin.dame.MainActivity;

/**
 * Both a() and b() clear the activity's interstitial, so the same ad object is not shown again.
 */
public final class FullScreenAdCallback extends l_2 {
    public final AdLoadCallback callback;

    public FullScreenAdCallback(AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void a() {
        MainActivity activity = this.callback.activity;
        activity.interstitialAd = null;
        // The follow-up runs 500 ms later on the UI handler.
        activity.uiHandler.postDelayed(new DelayedCallback(this, 15), 500L);
    }

    @Override
    public final void b() {
        this.callback.activity.interstitialAd = null;
    }

    @Override
    public final void c() { }
}
