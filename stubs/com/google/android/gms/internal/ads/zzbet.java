package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's start-thread flags (not served here): both off. */
public final class zzbet {
    public static final zzbcm zza = new zzbcm(Boolean.FALSE);
    public static final zzbcm zzb = new zzbcm(Boolean.FALSE);
}
