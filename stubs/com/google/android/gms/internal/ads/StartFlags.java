package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's start-thread flags (not served here): both off. */
public final class StartFlags {
    public static final Flag useBackgroundExecutor = new Flag(Boolean.FALSE);
    public static final Flag useSecondaryExecutor = new Flag(Boolean.FALSE);
}
