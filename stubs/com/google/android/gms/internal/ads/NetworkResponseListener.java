package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's network response listener (not served here). */
public interface NetworkResponseListener {
    void onResponse(NetworkResponse response);
}
