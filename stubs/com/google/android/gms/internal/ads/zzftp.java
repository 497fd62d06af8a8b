package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's overlay status event (not served here): code and token. */
public final class zzftp {
    public int a;
    public String b;

    public int zza() {
        return a;
    }

    public String zzb() {
        return b;
    }
}
