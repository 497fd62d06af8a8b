package com.google.android.gms.internal.ads;

/** Stand-in for an AdMob SDK flag (not served here): its value is its default. */
public final class Flag {
    public final Object defaultValue;

    public Flag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return defaultValue;
    }
}
