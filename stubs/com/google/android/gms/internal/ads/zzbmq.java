package com.google.android.gms.internal.ads;

import android.app.Activity;

import C1.l_2;

/**
 * Stand-in for the AdMob SDK's concrete interstitial ad (not served here). The stand-in load
 * never fills, so none is created; show() has no content and reports a failure to show.
 */
public class zzbmq extends P1.a_2 {
    public l_2 callback;

    @Override
    public void setFullScreenContentCallback(l_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.b();
        }
    }
}
