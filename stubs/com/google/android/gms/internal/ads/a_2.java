package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's string-join helper (not served here). */
public final class a_2 {
    public static String d(String text, long value) {
        return text + value;
    }
}
