package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's LoadAdError (not served here). */
public final class LoadAdError {
}
