package com.google.android.gms.internal.ads;

/** Stand-in for an AdMob SDK flag (not served here): its value is its default. */
public final class zzbcm {
    public final Object a;

    public zzbcm(Object defaultValue) {
        this.a = defaultValue;
    }

    public Object zze() {
        return a;
    }
}
