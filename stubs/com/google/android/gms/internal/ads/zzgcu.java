package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's future callback (not served here). */
public interface zzgcu {
    void zza(Throwable error);

    void zzb(Object result);
}
