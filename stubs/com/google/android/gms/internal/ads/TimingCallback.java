package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's timing callback (not served here). */
public interface TimingCallback {
    void recordSuccess(int result, long elapsedTime);

    void recordFailure(int result, long elapsedTime, String error);
}
