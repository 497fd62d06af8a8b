package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's future callback (not served here). */
public interface FutureCallback {
    void onFailure(Throwable error);

    void onSuccess(Object result);
}
