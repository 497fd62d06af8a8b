package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's flag store (not served here): every flag reads its default. */
public final class zzbct {
    public Object zzb(zzbcm flag) {
        return flag.zze();
    }
}
