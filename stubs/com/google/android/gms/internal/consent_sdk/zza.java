package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

/**
 * Stand-in for the consent SDK's (UMP) internal entry point (not served here): zza(ctx).zzb() is
 * UserMessagingPlatform.getConsentInformation(ctx).
 */
public final class zza {
    private static zza instance;

    private final zzj consentInformation = new zzj();

    public static synchronized zza zza(Context context) {
        if (instance == null) {
            instance = new zza();
        }
        return instance;
    }

    public zzj zzb() {
        return consentInformation;
    }
}
