package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's ad-load result receiver (not served here). */
public final class zzden {
    public void zzb(String errorMessage) {
    }

    public void zza(Object result) {
    }
}
