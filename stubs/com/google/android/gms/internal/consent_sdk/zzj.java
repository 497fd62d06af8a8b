package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import i3.a_2;
import i3.b_2;
import i3.g_2;

/**
 * Stand-in for the consent SDK's (UMP) ConsentInformation (not served here). Ads may always be
 * requested; an update succeeds on the main thread.
 */
public final class zzj {
    public void requestConsentInfoUpdate(Activity activity, g_2 parameters, final b_2 onSuccess, a_2 onFailure) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onSuccess.a();
            }
        });
    }

    public boolean canRequestAds() {
        return true;
    }
}
