package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's ad-load result receiver (not served here). */
public final class AdLoadResultReceiver {
    public void onFailure(String errorMessage) {
    }

    public void onSuccess(Object result) {
    }
}
