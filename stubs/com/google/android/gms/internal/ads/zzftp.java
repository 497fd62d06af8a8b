package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's overlay status event (not served here): code and token. */
public final class zzftp {
    public final int a;
    public final String b;

    public zzftp(int code, String token) {
        this.a = code;
        this.b = token;
    }

    public int zza() {
        return a;
    }

    public String zzb() {
        return b;
    }
}
