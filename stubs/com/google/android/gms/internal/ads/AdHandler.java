package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the AdMob SDK's Handler subclass (not served here). */
public class AdHandler extends Handler {
    public AdHandler(Looper looper) {
        super(looper);
    }
}
