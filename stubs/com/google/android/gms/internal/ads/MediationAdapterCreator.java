package com.google.android.gms.internal.ads;

/** Stand-in for the AdMob SDK's mediation adapter creator (not served here). */
public final class MediationAdapterCreator {
}
