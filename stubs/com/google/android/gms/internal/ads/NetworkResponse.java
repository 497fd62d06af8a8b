package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's network response (not served here): only used as a type. */
public final class NetworkResponse {
}
