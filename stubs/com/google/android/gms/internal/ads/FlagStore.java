package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's flag store (not served here): every flag reads its default. */
public final class FlagStore {
    public Object read(Flag flag) {
        return flag.get();
    }
}
