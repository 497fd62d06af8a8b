package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's ad request info (not served here): only used as a type. */
public final class AdRequestInfo {
}
