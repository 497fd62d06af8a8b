// Stands for the AdMob SDK's AdOverlayInfoParcel (only the members read).
package com.google.android.gms.ads.internal.overlay;

import app.ads.internal.InterstitialOptions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdOverlayInfoParcel {
    // Overlay objects kept by overlay id.
    public static final Map overlayObjects = new ConcurrentHashMap();

    public InterstitialOptions interstitialOptions;
}
