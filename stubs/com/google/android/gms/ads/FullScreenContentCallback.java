package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's FullScreenContentCallback (not served here). */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
