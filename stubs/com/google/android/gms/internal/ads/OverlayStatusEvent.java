package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's overlay status event (not served here): code and token. */
public final class OverlayStatusEvent {
    public int code;
    public String token;

    public int getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
