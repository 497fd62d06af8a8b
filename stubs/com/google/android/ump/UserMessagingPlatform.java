package com.google.android.ump;

import android.content.Context;

/** Stand-in for the consent SDK's (UMP) entry point (not served here): one ConsentInformation. */
public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }
}
