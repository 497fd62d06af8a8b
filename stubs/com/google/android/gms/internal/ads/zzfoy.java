package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's timing callback (not served here). */
public interface zzfoy {
    void zza(int result, long elapsedTime);

    void zzb(int result, long elapsedTime, String error);
}
