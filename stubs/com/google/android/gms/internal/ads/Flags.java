package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the AdMob SDK's flag definitions (not served here): only the flags read. */
public final class Flags {
    public static final Flag closeButtonStyle = new Flag("default");
    public static final Flag closeButtonFadeInDuration = new Flag(Long.valueOf(0L));
    public static final Flag closeButtonFadeInListener = new Flag(Boolean.FALSE);
    public static final Flag startOnBackgroundThread = new Flag(Boolean.FALSE);
    // When on, an overlay status event's token is not kept.
    public static final Flag ignoreOverlayToken = new Flag(Boolean.FALSE);

    // Loads the flags: the stand-in keeps the defaults.
    public static void initialize(Context context) {
    }
}
