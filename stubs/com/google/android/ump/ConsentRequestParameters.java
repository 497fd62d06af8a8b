package com.google.android.ump;

/** Stand-in for the consent SDK's (UMP) ConsentRequestParameters (not served here). */
public final class ConsentRequestParameters {
}
