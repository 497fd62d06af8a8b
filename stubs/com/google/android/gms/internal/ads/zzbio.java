package com.google.android.gms.internal.ads;

/** Stand-in for an AdMob SDK internal type (not served here): only used as a type. */
public final class zzbio {
}
