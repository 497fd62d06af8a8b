package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's async callable (not served here). */
public interface AsyncCallable {
    Object call();
}
