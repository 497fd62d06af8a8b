package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's overlay status listener (not served here). */
public interface OverlayStatusListener {
    void onStatus(OverlayStatusEvent event);
}
