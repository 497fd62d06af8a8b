package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's overlay status listener (not served here). */
public interface zzftq {
    void zza(zzftp event);
}
