package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's settable result (not served here). */
public final class SettableResult {
    public boolean set(Object value) {
        return true;
    }
}
