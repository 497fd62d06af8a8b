/*
 * Reacts to the full-screen display of a loaded interstitial, reaching MainActivity through the
 * AdLoadCallback that created it. Dismissal also posts a DelayedCallback with kind 15 to run 500
 * ms later, and showing does nothing.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import callbacks.DelayedCallback;

import com.brarelin.dame.MainActivity;

/**
 * Both onAdDismissedFullScreenContent() and onAdFailedToShowFullScreenContent() clear the activity's interstitial, so the same ad object is not shown again.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final AdLoadCallback callback;

    public FullScreenAdCallback(AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        MainActivity activity = this.callback.activity;
        activity.interstitialAd = null;
        activity.uiHandler.postDelayed(new DelayedCallback(this, 15), 500L);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        this.callback.activity.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() { }
}
