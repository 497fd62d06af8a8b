package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the AdMob SDK's flag definitions (not served here): only the flags read. */
public final class zzbcv {
    // close button style, its fade-in duration, the fade-in listener
    public static final zzbcm zzbo = new zzbcm("default");
    public static final zzbcm zzbp = new zzbcm(Long.valueOf(0L));
    public static final zzbcm zzbq = new zzbcm(Boolean.FALSE);
    // start on a background thread
    public static final zzbcm zzlv = new zzbcm(Boolean.FALSE);
    public static final zzbcm zzlM = new zzbcm(Boolean.FALSE);

    // Loads the flags: the stand-in keeps the defaults.
    public static void zza(Context context) {
    }
}
